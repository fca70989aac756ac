/*
 * Binds RewardPageFragment's view fields to views found by id in a given source, and later clears
 * them. bind creates an InnerUnbinder; its constructor does every lookup through the Finder and
 * keeps the target. unbind nulls the same twelve fields and drops the target, so each
 * InnerUnbinder can be unbound only once. Every lookup uses a findRequired call, so a missing id
 * fails the bind, and the quoted field name describes which field it was.
 */
package com.sytezo.qiantuhao.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sytezo.qiantuhao.R;

public class RewardPageFragment$$ViewBinder<T extends RewardPageFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // A new InnerUnbinder is built on each call, so the lookups run right away. The caller
        // must keep the returned Unbinder to release the fields later.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends RewardPageFragment> implements Unbinder {
        protected T target;

        /**
         * Each typed lookup also checks the found view's class against the given class. Assigning
         * the target first lets unbind reach the same fragment.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.myZhangshu = finder.findRequiredViewAsType(source, R.id.my_zhangshu, "field 'myZhangshu'", TextView.class);
            // middle, loanListLineTranfer and override2 are declared as plain View, so they are
            // fetched without a type check.
            target.middle = finder.findRequiredView(source, R.id.middle, "field 'middle'");
            target.myMoney = finder.findRequiredViewAsType(source, R.id.my_money, "field 'myMoney'", TextView.class);
            target.myRewardActivitiesListview = finder.findRequiredViewAsType(source, R.id.my_reward_activities_listview, "field 'myRewardActivitiesListview'", PullToRefreshListView.class);
            target.loanListExplainImageTranfer = finder.findRequiredViewAsType(source, R.id.loan_list_explain_image_tranfer, "field 'loanListExplainImageTranfer'", ImageView.class);
            target.loanListExplainTextTranfer = finder.findRequiredViewAsType(source, R.id.loan_list_explain_text_tranfer, "field 'loanListExplainTextTranfer'", TextView.class);
            target.loanListExplainDelTranfer = finder.findRequiredViewAsType(source, R.id.loan_list_explain_del_tranfer, "field 'loanListExplainDelTranfer'", ImageView.class);
            target.loanListExplainLayoutTranfer = finder.findRequiredViewAsType(source, R.id.loan_list_explain_layout_tranfer, "field 'loanListExplainLayoutTranfer'", LinearLayout.class);
            target.loanListLineTranfer = finder.findRequiredView(source, R.id.loan_list_line_tranfer, "field 'loanListLineTranfer'");
            target.nullDataImage = finder.findRequiredViewAsType(source, R.id.null_data_image, "field 'nullDataImage'", ImageView.class);
            target.nullDataText = finder.findRequiredViewAsType(source, R.id.null_data_text, "field 'nullDataText'", TextView.class);
            target.override2 = finder.findRequiredView(source, R.id.override2, "field 'override2'");
        }

        @Override
        public void unbind() {
            T target = this.target;
            // After the first unbind the target is null, so a second call throws instead of
            // touching the fragment.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.myZhangshu = null;
            target.middle = null;
            target.myMoney = null;
            target.myRewardActivitiesListview = null;
            target.loanListExplainImageTranfer = null;
            target.loanListExplainTextTranfer = null;
            target.loanListExplainDelTranfer = null;
            target.loanListExplainLayoutTranfer = null;
            target.loanListLineTranfer = null;
            target.nullDataImage = null;
            target.nullDataText = null;
            target.override2 = null;

            // Clearing the target marks this binder as used up and stops it from holding the
            // fragment.
            this.target = null;
        }
    }
}
