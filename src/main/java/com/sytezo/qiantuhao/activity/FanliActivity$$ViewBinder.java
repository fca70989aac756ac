/*
 * Wires a FanliActivity's views into its fields and click handling, and later undoes that wiring.
 * bind hands the work to InnerUnbinder, whose constructor looks up each view in the source through
 * the Finder and stores it on the target. Two of those views also get debounced click listeners
 * that forward to target.onClick. The unbinder keeps the target and those two views so unbind can
 * null every field, detach the listeners and then refuse a second call.
 */
package com.sytezo.qiantuhao.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lhh.apst.library.AdvancedPagerSlidingTabStrip;
import com.sytezo.qiantuhao.R;

/**
 * Does no lookup itself: by the time bind returns, the new unbinder has done every binding, and
 * the caller keeps it to release them.
 */
public class FanliActivity$$ViewBinder<T extends FanliActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FanliActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the nav_left_layout view after binding so unbind can remove the click listener set on
     * it; the next field does the same for nav_right_title.
     */
    private View view2131559263;

    private View view2131559270;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.navViewBg = finder.findRequiredView(source, R.id.nav_view_bg, "field 'navViewBg'");
      target.navLeftImg = finder.findRequiredViewAsType(source, R.id.nav_left_img, "field 'navLeftImg'", ImageView.class);
      target.navLeftTitle = finder.findRequiredViewAsType(source, R.id.nav_left_title, "field 'navLeftTitle'", TextView.class);
      target.navLeftPoint = finder.findRequiredViewAsType(source, R.id.nav_left_point, "field 'navLeftPoint'", ImageView.class);
      // One lookup serves both the field and the click method, which is why the description names
      // both; the same View is then cast for the field, kept for unbind and given a listener.
      view = finder.findRequiredView(source, R.id.nav_left_layout, "field 'navLeftLayout' and method 'onClick'");
      target.navLeftLayout = finder.castView(view, R.id.nav_left_layout, "field 'navLeftLayout'");
      view2131559263 = view;
      // ButterKnife's debouncing listener drops rapid repeat clicks before doClick runs; doClick
      // passes the clicked view on so onClick can branch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.navRightImg = finder.findRequiredViewAsType(source, R.id.nav_right_img, "field 'navRightImg'", ImageView.class);
      view = finder.findRequiredView(source, R.id.nav_right_title, "field 'navRightTitle' and method 'onClick'");
      target.navRightTitle = finder.castView(view, R.id.nav_right_title, "field 'navRightTitle'");
      view2131559270 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.navRightLayout = finder.findRequiredViewAsType(source, R.id.nav_right_layout, "field 'navRightLayout'", RelativeLayout.class);
      target.navMainTitle = finder.findRequiredViewAsType(source, R.id.nav_main_title, "field 'navMainTitle'", TextView.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
      target.tab = finder.findRequiredViewAsType(source, R.id.tab, "field 'tab'", AdvancedPagerSlidingTabStrip.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is set to null at the end of unbind, so a second call reaches this check and throws
      // instead of touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.navViewBg = null;
      target.navLeftImg = null;
      target.navLeftTitle = null;
      target.navLeftPoint = null;
      target.navLeftLayout = null;
      target.navRightImg = null;
      target.navRightTitle = null;
      target.navRightLayout = null;
      target.navMainTitle = null;
      target.viewPager = null;
      target.tab = null;

      // Removing the listeners detaches the anonymous classes, which capture target, from the
      // views.
      view2131559263.setOnClickListener(null);
      view2131559263 = null;
      view2131559270.setOnClickListener(null);
      view2131559270 = null;

      this.target = null;
    }
  }
}
