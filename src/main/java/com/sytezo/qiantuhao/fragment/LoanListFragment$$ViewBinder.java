/*
 * ButterKnife binder for LoanListFragment: bind looks up the fragment's views by id inside the
 * given source view, plus one string resource, and assigns them to its package-private fields. The
 * returned unbinder later clears those view fields and forbids a second unbind.
 */
package com.sytezo.qiantuhao.fragment;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sytezo.qiantuhao.R;

public class LoanListFragment$$ViewBinder<T extends com.sytezo.qiantuhao.fragment.LoanListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Resources res = finder.getContext(source).getResources();
    // Resources come from the finder's context for the source, needed only for the string binding.
    return new InnerUnbinder<>(target, finder, source, res);
  }

  protected static class InnerUnbinder<T extends com.sytezo.qiantuhao.fragment.LoanListFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res) {
      this.target = target;

      // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
      // the given class, so each bound id must exist in the inflated layout.
      target.tabs = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
      target.navMainTitle = finder.findRequiredViewAsType(source, R.id.nav_main_title, "field 'navMainTitle'", TextView.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.loan_list_viewpager, "field 'viewPager'", ViewPager.class);
      target.rightTopTextView = finder.findRequiredViewAsType(source, R.id.nav_right_title, "field 'rightTopTextView'", TextView.class);
      target.nav_view_bg = finder.findRequiredView(source, R.id.nav_view_bg, "field 'nav_view_bg'");
      // A plain string, not a view, so unbind leaves it set.
      target.listTitle = res.getString(R.string.main_loan_list);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here, since the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tabs = null;
      target.navMainTitle = null;
      target.viewPager = null;
      target.rightTopTextView = null;
      target.nav_view_bg = null;

      this.target = null;
    }
  }
}
