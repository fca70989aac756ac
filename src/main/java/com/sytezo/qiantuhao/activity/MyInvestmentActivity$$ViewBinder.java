/*
 * Binds the back-title TextView of a MyInvestmentActivity for Butter Knife and clears it again.
 * bind wraps the target in an InnerUnbinder, whose constructor looks up nav_left_title as backTxt.
 * unbind nulls that field and the held target, so a second unbind throws.
 */
package com.sytezo.qiantuhao.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sytezo.qiantuhao.R;

public class MyInvestmentActivity$$ViewBinder<T extends MyInvestmentActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyInvestmentActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // This is a required lookup; the description string names the field in Butter Knife's error
      // when the view is missing.
      target.backTxt = finder.findRequiredViewAsType(source, R.id.nav_left_title, "field 'backTxt'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.backTxt = null;

      this.target = null;
    }
  }
}
