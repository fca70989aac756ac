/*
 * Generated ButterKnife view binder for AssetsReportActivity. bind creates an InnerUnbinder, whose
 * constructor looks up each layout view by id and writes it into the activity's package-visible
 * fields. unbind clears those same fields afterwards. The activity must have its content view set
 * before bind runs, because every lookup is required and there is no fallback.
 */
package com.sytezo.qiantuhao.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sytezo.qiantuhao.R;

public class AssetsReportActivity$$ViewBinder<T extends AssetsReportActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding work happens in the InnerUnbinder constructor, so the returned object already
    // holds a fully populated target.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target so unbind can reach the same fields later. A null target means unbind has
   * already run.
   */
  protected static class InnerUnbinder<T extends AssetsReportActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is absent from source or the view has another
      // type. The quoted field description only appears in that error message.
      target.rlTyj = finder.findRequiredViewAsType(source, R.id.rl_tyj, "field 'rlTyj'", RelativeLayout.class);
      target.rl_zhaiquan = finder.findRequiredViewAsType(source, R.id.rl_zhaiquan, "field 'rl_zhaiquan'", RelativeLayout.class);
      target.navLeftImg = finder.findRequiredViewAsType(source, R.id.nav_left_img, "field 'navLeftImg'", ImageView.class);
      target.navLeftLayout = finder.findRequiredViewAsType(source, R.id.nav_left_layout, "field 'navLeftLayout'", RelativeLayout.class);
      target.navMainTitle = finder.findRequiredViewAsType(source, R.id.nav_main_title, "field 'navMainTitle'", TextView.class);
      target.risenumberTextview = finder.findRequiredViewAsType(source, R.id.risenumber_textview, "field 'risenumberTextview'", TextView.class);
      target.tvKyAccount = finder.findRequiredViewAsType(source, R.id.tv_ky_account, "field 'tvKyAccount'", TextView.class);
      target.tvKeti = finder.findRequiredViewAsType(source, R.id.tv_keti, "field 'tvKeti'", TextView.class);
      target.tvBuketi = finder.findRequiredViewAsType(source, R.id.tv_buketi, "field 'tvBuketi'", TextView.class);
      target.tvFreeze = finder.findRequiredViewAsType(source, R.id.tv_freeze, "field 'tvFreeze'", TextView.class);
      target.tvFreezeTouzi = finder.findRequiredViewAsType(source, R.id.tv_freeze_touzi, "field 'tvFreezeTouzi'", TextView.class);
      target.tvVNwaitBenjinlixi = finder.findRequiredViewAsType(source, R.id.tv_v_nwait_benjinlixi, "field 'tvVNwaitBenjinlixi'", TextView.class);
      target.tyj = finder.findRequiredViewAsType(source, R.id.tyj, "field 'tyj'", TextView.class);
      target.tvVTwaitLixi = finder.findRequiredViewAsType(source, R.id.tv_v_twait_lixi, "field 'tvVTwaitLixi'", TextView.class);
      target.tvVTcurLixi = finder.findRequiredViewAsType(source, R.id.tv_v_tcur_lixi, "field 'tvVTcurLixi'", TextView.class);
      target.tvVTtotLixi = finder.findRequiredViewAsType(source, R.id.tv_v_ttot_lixi, "field 'tvVTtotLixi'", TextView.class);
      target.tvVTtotJiangli = finder.findRequiredViewAsType(source, R.id.tv_v_ttot_jiangli, "field 'tvVTtotJiangli'", TextView.class);
      target.tvVTotYuqifaxi = finder.findRequiredViewAsType(source, R.id.tv_v_tot_yuqifaxi, "field 'tvVTotYuqifaxi'", TextView.class);
      target.tvVTzqGet = finder.findRequiredViewAsType(source, R.id.tv_v_tzq_get, "field 'tvVTzqGet'", TextView.class);
      // The pull-to-refresh container comes from the handmark library rather than the framework,
      // so the layout must declare that exact class for the type check to pass.
      target.assetsPullToRefresh = finder.findRequiredViewAsType(source, R.id.assets_pull_to_refresh, "field 'assetsPullToRefresh'", PullToRefreshScrollView.class);
      // The field name does not follow the id here: backTxt receives the view whose id is
      // nav_left_title.
      target.backTxt = finder.findRequiredViewAsType(source, R.id.nav_left_title, "field 'backTxt'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails loudly instead of silently nulling fields on a target that may
      // have been rebound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every bound field drops the activity's references to its views. The list must
      // match the constructor one for one, or a stale view stays reachable.
      target.rlTyj = null;
      target.rl_zhaiquan = null;
      target.navLeftImg = null;
      target.navLeftLayout = null;
      target.navMainTitle = null;
      target.risenumberTextview = null;
      target.tvKyAccount = null;
      target.tvKeti = null;
      target.tvBuketi = null;
      target.tvFreeze = null;
      target.tvFreezeTouzi = null;
      target.tvVNwaitBenjinlixi = null;
      target.tyj = null;
      target.tvVTwaitLixi = null;
      target.tvVTcurLixi = null;
      target.tvVTtotLixi = null;
      target.tvVTtotJiangli = null;
      target.tvVTotYuqifaxi = null;
      target.tvVTzqGet = null;
      target.assetsPullToRefresh = null;
      target.backTxt = null;

      // Clearing the target arms the guard above for any later call.
      this.target = null;
    }
  }
}
