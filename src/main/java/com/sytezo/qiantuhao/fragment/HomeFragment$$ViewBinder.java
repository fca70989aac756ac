/*
 * Binds HomeFragment's annotated fields to views in an inflated layout and to a string resource,
 * then clears them again. bind reads the resources from the source's context and hands everything
 * to InnerUnbinder. InnerUnbinder's constructor assigns each view field by its layout id and
 * resolves the title string. The returned Unbinder is the only handle for clearing the bindings,
 * and it can be used once.
 */
package com.sytezo.qiantuhao.fragment;

import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.view.NoScrollListView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Resources come from the source's context because one field is filled from a string resource
    // rather than from the view tree.
    Resources res = finder.getContext(source).getResources();
    // Binding happens in the constructor, so when this returns every listed field has been set, or
    // a lookup has already thrown.
    return new InnerUnbinder<>(target, finder, source, res);
  }

  protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
    /**
     * Holds the fragment until unbind runs; a null here marks the bindings as already cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res) {
      this.target = target;

      // Each required lookup throws, naming the field, if the id is missing or the view has
      // another type, so the layout must contain all eighteen ids.
      target.ivBanner = finder.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
      target.vpBidPerson = finder.findRequiredViewAsType(source, R.id.vf_bid_person, "field 'vpBidPerson'", ViewFlipper.class);
      target.vpNotices = finder.findRequiredViewAsType(source, R.id.vf_notices, "field 'vpNotices'", ViewFlipper.class);
      target.llNotices = finder.findRequiredViewAsType(source, R.id.ll_notices, "field 'llNotices'", LinearLayout.class);
      target.lLayout1 = finder.findRequiredViewAsType(source, R.id.lLayout1, "field 'lLayout1'", LinearLayout.class);
      target.home_Layout = finder.findRequiredViewAsType(source, R.id.home_Layout, "field 'home_Layout'", LinearLayout.class);
      target.tvXSZY = finder.findRequiredViewAsType(source, R.id.home_tvXSZY, "field 'tvXSZY'", TextView.class);
      target.homeImgsmall = finder.findRequiredViewAsType(source, R.id.home_imgsmall, "field 'homeImgsmall'", ImageView.class);
      target.home_title = finder.findRequiredViewAsType(source, R.id.home_title, "field 'home_title'", TextView.class);
      target.home_table1 = finder.findRequiredViewAsType(source, R.id.home_table1, "field 'home_table1'", TextView.class);
      target.home_table2 = finder.findRequiredViewAsType(source, R.id.home_table2, "field 'home_table2'", TextView.class);
      target.home_table3 = finder.findRequiredViewAsType(source, R.id.home_table3, "field 'home_table3'", TextView.class);
      target.home_table_logo = finder.findRequiredViewAsType(source, R.id.home_table_logo, "field 'home_table_logo'", ImageView.class);
      target.home_loan_apr = finder.findRequiredViewAsType(source, R.id.home_loan_apr, "field 'home_loan_apr'", TextView.class);
      target.home_surplus_money = finder.findRequiredViewAsType(source, R.id.home_surplus_money, "field 'home_surplus_money'", TextView.class);
      target.home_from_money = finder.findRequiredViewAsType(source, R.id.home_from_money, "field 'home_from_money'", TextView.class);
      target.home_term_day = finder.findRequiredViewAsType(source, R.id.home_term_day, "field 'home_term_day'", TextView.class);
      target.rvListView = finder.findRequiredViewAsType(source, R.id.rvListView, "field 'rvListView'", NoScrollListView.class);

      // The string is resolved once at bind time and unbind does not reset it, so it keeps its
      // value after the views are released.
      target.mainTitle = res.getString(R.string.main_home);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call throws, so each bind must be followed by exactly one unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Only the view fields are nulled; mainTitle is left untouched.
      target.ivBanner = null;
      target.vpBidPerson = null;
      target.vpNotices = null;
      target.llNotices = null;
      target.lLayout1 = null;
      target.home_Layout = null;
      target.tvXSZY = null;
      target.homeImgsmall = null;
      target.home_title = null;
      target.home_table1 = null;
      target.home_table2 = null;
      target.home_table3 = null;
      target.home_table_logo = null;
      target.home_loan_apr = null;
      target.home_surplus_money = null;
      target.home_from_money = null;
      target.home_term_day = null;
      target.rvListView = null;

      // Dropping the reference arms the double-unbind check above and stops the binder from
      // keeping the fragment reachable.
      this.target = null;
    }
  }
}
