/*
 * Connects MyProfFragment's layout to the fragment's fields and methods, and disconnects them
 * again. bind takes the Context, Resources and Theme from the source and passes them to
 * InnerUnbinder, whose constructor does all the work in one pass. Each required view is looked up
 * by id and cast to its field type. Five views get debounced click listeners, and the grid gets an
 * item-click listener; all of these forward to methods on the fragment. unbind nulls the
 * fragment's view fields, then detaches the listeners through views the unbinder kept itself, and
 * may run only once per bind.
 */
package com.sytezo.qiantuhao.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.view.CountNumberView;
import com.sytezo.qiantuhao.view.MyGridView;

public class MyProfFragment$$ViewBinder<T extends com.sytezo.qiantuhao.fragment.MyProfFragment> implements ViewBinder<T> {
  /**
   * Resources and Theme are read here so the color can be resolved against the current theme; the
   * view lookups themselves happen in the InnerUnbinder constructor.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  /**
   * Holds the bound fragment and the views that carry listeners; a null target marks a binding
   * that has already been cleared.
   */
  protected static class InnerUnbinder<T extends com.sytezo.qiantuhao.fragment.MyProfFragment> implements Unbinder {
    protected T target;

    /**
     * These six fields keep the views that received listeners, so unbind can still detach the
     * listeners after it has nulled the fragment's own view fields.
     */
    private View myinfoGridView;

    private View rlHeader;

    private View btnEye;

    private View btnRecharge;

    private View btnWithdrawals;

    private View navLeft;

    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res,
        Resources.Theme theme) {
      this.target = target;

      // Reused holder for each view that needs a listener as well as, or instead of, a field.
      View view;
      // A required lookup fails with an exception when the id is absent instead of leaving the
      // field null; the quoted description names the field in that failure.
      target.pullToRefreshScrollView = finder.findRequiredViewAsType(source, R.id.scrollrefesh, "field 'pullToRefreshScrollView'", PullToRefreshScrollView.class);
      target.title = finder.findRequiredViewAsType(source, R.id.nav_main_title, "field 'title'", TextView.class);
      target.rightBtn = finder.findRequiredViewAsType(source, R.id.nav_right_img, "field 'rightBtn'", ImageView.class);
      target.imgeye = finder.findRequiredViewAsType(source, R.id.imgeye, "field 'imgeye'", ImageView.class);
      target.leftTitle = finder.findRequiredViewAsType(source, R.id.nav_left_title, "field 'leftTitle'", TextView.class);
      // The grid is found once and serves both the gridView field and the item listener, which is
      // why its description names both.
      view = finder.findRequiredView(source, R.id.myinfo_gridView, "field 'gridView' and method 'onItemClick'");
      target.gridView = (MyGridView) finder.castView(view, R.id.myinfo_gridView, "field 'gridView'");
      myinfoGridView = view;
      ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          // Only the position and the parent are forwarded; the clicked row view and the row id
          // are dropped to match the fragment's onItemClick(int, AdapterView) signature.
          target.onItemClick(p2, p0);
        }
      });
      target.myinfo_income = finder.findRequiredViewAsType(source, R.id.myinfo_income, "field 'myinfo_income'", CountNumberView.class);
      target.ky = finder.findRequiredViewAsType(source, R.id.ky, "field 'ky'", CountNumberView.class);
      target.twait = finder.findRequiredViewAsType(source, R.id.twait, "field 'twait'", CountNumberView.class);
      target.my_available_balance = finder.findRequiredViewAsType(source, R.id.my_available_balance, "field 'my_available_balance'", CountNumberView.class);
      target.myinfo_income2 = finder.findRequiredViewAsType(source, R.id.myinfo_income2, "field 'myinfo_income2'", TextView.class);
      target.ky2 = finder.findRequiredViewAsType(source, R.id.ky2, "field 'ky2'", TextView.class);
      target.twait2 = finder.findRequiredViewAsType(source, R.id.twait2, "field 'twait2'", TextView.class);
      target.my_available_balance2 = finder.findRequiredViewAsType(source, R.id.my_available_balance2, "field 'my_available_balance2'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_header, "method 'click_rl_header'");
      rlHeader = view;
      // The debouncing listener suppresses rapid repeat clicks, so a quick double tap runs
      // click_rl_header only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click_rl_header();
        }
      });
      view = finder.findRequiredView(source, R.id.btneye, "method 'click_btneye'");
      btnEye = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click_btneye();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_recharge, "method 'click_btn_recharge'");
      btnRecharge = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click_btn_recharge();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_withdrawals, "method 'click_btn_withdrawals'");
      btnWithdrawals = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click_btn_withdrawals();
        }
      });
      view = finder.findRequiredView(source, R.id.nav_left_layout, "method 'left'");
      navLeft = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.left();
        }
      });

      // The color and string are resolved once at bind time and are not refreshed later.
      target.white = Utils.getColor(res, theme, R.color.white);
      target.myTitle = res.getString(R.string.main_my_prof);
    }

    @Override
    public void unbind() {
      // Copying the field to a local and checking it makes a second unbind fail fast, rather than
      // dereferencing views that are already null.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.pullToRefreshScrollView = null;
      target.title = null;
      target.rightBtn = null;
      target.imgeye = null;
      target.leftTitle = null;
      target.gridView = null;
      target.myinfo_income = null;
      target.ky = null;
      target.twait = null;
      target.my_available_balance = null;
      target.myinfo_income2 = null;
      target.ky2 = null;
      target.twait2 = null;
      target.my_available_balance2 = null;

      ((AdapterView<?>) myinfoGridView).setOnItemClickListener(null);
      myinfoGridView = null;
      rlHeader.setOnClickListener(null);
      rlHeader = null;
      btnEye.setOnClickListener(null);
      btnEye = null;
      btnRecharge.setOnClickListener(null);
      btnRecharge = null;
      btnWithdrawals.setOnClickListener(null);
      btnWithdrawals = null;
      navLeft.setOnClickListener(null);
      navLeft = null;

      // Clearing target last is what marks this unbinder as used; white and myTitle stay set
      // because they are not views.
      this.target = null;
    }
  }
}
