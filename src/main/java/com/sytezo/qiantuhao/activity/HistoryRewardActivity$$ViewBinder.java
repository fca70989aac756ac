/*
 * Binds eleven view fields of a HistoryRewardActivity to views found by resource id, and clears
 * them again. bind does all lookups at once by building an InnerUnbinder, whose constructor fills
 * each field from source through the Finder. The returned Unbinder keeps the target until unbind
 * nulls every field and then its own reference. A second unbind therefore throws instead of
 * quietly doing nothing.
 */
package com.sytezo.qiantuhao.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sytezo.qiantuhao.R;

/**
 * Every lookup happens when bind is called, so the layout holding these ids must already be
 * inflated by then.
 */
public class HistoryRewardActivity$$ViewBinder<T extends HistoryRewardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HistoryRewardActivity> implements Unbinder {
    protected T target;

    /**
     * findRequiredView and findRequiredViewAsType fail when an id is absent or of the wrong type.
     * The quoted field text names the field in that error.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // navViewBg is bound as a plain View, so no type check is made for it.
      target.navViewBg = finder.findRequiredView(source, R.id.nav_view_bg, "field 'navViewBg'");
      target.navLeftImg = finder.findRequiredViewAsType(source, R.id.nav_left_img, "field 'navLeftImg'", ImageView.class);
      // The id nav_left_title fills the field backTxt. The id and the field name differ, so search
      // by id when changing the layout.
      target.backTxt = finder.findRequiredViewAsType(source, R.id.nav_left_title, "field 'backTxt'", TextView.class);
      target.navLeftPoint = finder.findRequiredViewAsType(source, R.id.nav_left_point, "field 'navLeftPoint'", ImageView.class);
      target.navLeftClose = finder.findRequiredViewAsType(source, R.id.nav_left_close, "field 'navLeftClose'", TextView.class);
      target.navLeftLayout = finder.findRequiredViewAsType(source, R.id.nav_left_layout, "field 'navLeftLayout'", RelativeLayout.class);
      target.navRightImg = finder.findRequiredViewAsType(source, R.id.nav_right_img, "field 'navRightImg'", ImageView.class);
      target.navRightTitle = finder.findRequiredViewAsType(source, R.id.nav_right_title, "field 'navRightTitle'", TextView.class);
      target.navRightLayout = finder.findRequiredViewAsType(source, R.id.nav_right_layout, "field 'navRightLayout'", RelativeLayout.class);
      target.navMainTitle = finder.findRequiredViewAsType(source, R.id.nav_main_title, "field 'navMainTitle'", TextView.class);
      target.rewardContent = finder.findRequiredViewAsType(source, R.id.reward_content, "field 'rewardContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran. Throwing here makes a repeated unbind visible.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.navViewBg = null;
      target.navLeftImg = null;
      target.backTxt = null;
      target.navLeftPoint = null;
      target.navLeftClose = null;
      target.navLeftLayout = null;
      target.navRightImg = null;
      target.navRightTitle = null;
      target.navRightLayout = null;
      target.navMainTitle = null;
      target.rewardContent = null;

      // Clearing the reference is what lets the null check above catch a second call.
      this.target = null;
    }
  }
}
