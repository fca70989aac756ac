/*
 * Connects a LoanPageFragment to the views of its layout. bind hands off to InnerUnbinder, whose
 * constructor looks up each view by id in source, stores it in the matching target field and
 * routes clicks on the header layout to click_header_layout. unbind later undoes all of this, so
 * each unbinder is used once, after binding has finished.
 */
package com.sytezo.qiantuhao.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.view.NoScrollListView;

public class LoanPageFragment$$ViewBinder<T extends LoanPageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding work happens in the InnerUnbinder constructor; the returned object is the only
    // handle for undoing it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LoanPageFragment> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.headerLayout so unbind can still detach the click listener after it
     * has nulled the target's fields.
     */
    private View headerLayoutView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.pullToRefresh = finder.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PullToRefreshScrollView.class);
      target.itemIcon = finder.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", ImageView.class);
      target.itemTitle = finder.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
      // The header view is fetched untyped first because it serves both the field and the click
      // handler; the description string names both for the error message.
      View view = finder.findRequiredView(source, R.id.header_Layout, "field 'headerLayout' and method 'click_header_layout'");
      target.headerLayout = (LinearLayout) finder.castView(view, R.id.header_Layout, "field 'headerLayout'");
      headerLayoutView = view;
      // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap opens one
      // screen, not two.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.click_header_layout();
        }
      });
      target.rvListView = finder.findRequiredViewAsType(source, R.id.rvListView, "field 'rvListView'", NoScrollListView.class);
      target.loanListExplainImageTranfer = finder.findRequiredViewAsType(source, R.id.loan_list_explain_image_tranfer, "field 'loanListExplainImageTranfer'", ImageView.class);
      target.loanListExplainTextTranfer = finder.findRequiredViewAsType(source, R.id.loan_list_explain_text_tranfer, "field 'loanListExplainTextTranfer'", TextView.class);
      target.loanListExplainDelTranfer = finder.findRequiredViewAsType(source, R.id.loan_list_explain_del_tranfer, "field 'loanListExplainDelTranfer'", ImageView.class);
      target.loanListExplainLayoutTranfer = finder.findRequiredViewAsType(source, R.id.loan_list_explain_layout_tranfer, "field 'loanListExplainLayoutTranfer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails at once instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.pullToRefresh = null;
      target.itemIcon = null;
      target.itemTitle = null;
      target.headerLayout = null;
      target.rvListView = null;
      target.loanListExplainImageTranfer = null;
      target.loanListExplainTextTranfer = null;
      target.loanListExplainDelTranfer = null;
      target.loanListExplainLayoutTranfer = null;

      // Removing the listener drops the anonymous class's captured target, so the view no longer
      // keeps the fragment reachable.
      headerLayoutView.setOnClickListener(null);
      headerLayoutView = null;

      this.target = null;
    }
  }
}
