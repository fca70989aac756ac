/*
 * Binds WelcomeActivity's flash image and routes its clicks to clickADV, and undoes both on
 * unbind.
 */
package com.sytezo.qiantuhao.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sytezo.qiantuhao.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WelcomeActivity> implements Unbinder {
    protected T target;

    private View view2131560005;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.flash, "field 'flash' and method 'clickADV'");
      // castView checks the found view against the field's type. The raw view is kept so that
      // unbind can remove the listener set here.
      target.flash = finder.castView(view, R.id.flash, "field 'flash'");
      view2131560005 = view;
      // DebouncingOnClickListener filters rapid repeated taps, so a burst of taps calls clickADV
      // once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickADV();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.flash = null;

      // Removing the listener stops a late tap from calling clickADV on a target that has been
      // cleared.
      view2131560005.setOnClickListener(null);
      view2131560005 = null;
      this.target = null;
    }
  }
}
