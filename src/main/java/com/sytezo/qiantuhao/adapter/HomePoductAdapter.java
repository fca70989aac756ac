/*
 * Turns a list of IndexBean.TjblistBean loans into ListView rows built from the
 * home_recyclerview_item layout. getView inflates a row once and caches its child views in a
 * ViewHolder stored as the view's tag. On each call it binds the holder to the loan at that
 * position: the name, the term, the tag badges, the rate, the minimum amount, and a progress wheel
 * or status text. A row is rebuilt only from its bean, so each bind has to set every view whose
 * visibility changes, or a recycled row would keep the previous loan's state. The list is held by
 * reference, so changes to it appear after the adapter is notified.
 */
package com.sytezo.qiantuhao.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.IndexBean;
import com.sytezo.qiantuhao.constants.ProjectConfig;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.view.ProgressWheel;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class HomePoductAdapter extends BaseAdapter{
	private Context context;
	private List<IndexBean.TjblistBean> list;
	private LayoutInflater inflater;
	private double jingli;
	private String status;
	/**
	 * Keeps the caller's list itself rather than a copy. A null list reads as zero rows in
	 * getCount.
	 */
	public HomePoductAdapter (Context context,ArrayList<IndexBean.TjblistBean> list){
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return list == null?0:list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an id names a slot in the list, not a particular loan.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder ;
		// convertView is null only when a new row is needed. Otherwise the ListView hands back a
		// row built here, and its tag is the ViewHolder.
		if (convertView == null){
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.home_recyclerview_item, null);
			holder.name = (TextView) convertView.findViewById(R.id.home_recycler_title);
			holder.icon_1 = (TextView) convertView.findViewById(R.id.home_recycler_table1);
			holder.icon_2 = (TextView) convertView.findViewById(R.id.home_recycler_table2);
			holder.icon_3 = (TextView) convertView.findViewById(R.id.home_recycler_table3);
			holder.income = (TextView) convertView.findViewById(R.id.loan_list_item_income);
            holder.limit = (TextView) convertView.findViewById(R.id.home_recycler_day);
            holder.investment = (TextView) convertView.findViewById(R.id.home_recycler_money);
            holder.jiangli = (TextView) convertView.findViewById(R.id.jiangli);
            holder.jiangli_layout = (LinearLayout) convertView.findViewById(R.id.jiangli_layout);
            holder.lLayoutApr = (LinearLayout) convertView.findViewById(R.id.lLayoutApr);
            holder.name_4 = (TextView) convertView.findViewById(R.id.list_loan_item_name4);
            holder.home_recycler_apr = (TextView) convertView.findViewById(R.id.home_recycler_apr);
            // The reward layout switch is applied once, at inflation, from a static project flag.
            // Recycled rows keep whatever was set here.
            if(ProjectConfig.jiangliapr) {
				holder.jiangli_layout.setVisibility(View.VISIBLE);
				holder.name_4.setVisibility(View.GONE);
			}
			holder.name_1 = (TextView) convertView.findViewById(R.id.list_loan_item_name1);
			holder.name_2 = (TextView) convertView.findViewById(R.id.list_loan_item_name2);
			holder.name_3 = (TextView) convertView.findViewById(R.id.list_loan_item_name3);
			holder.progress = (ProgressWheel) convertView.findViewById(R.id.loan_list_item_tendering_progress);
			holder.tv_status = (TextView) convertView.findViewById(R.id.loan_list_item_state_textview);
			holder.fullProgress = (ProgressWheel) convertView.findViewById(R.id.loan_list_item_tendering_progress1);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		// bid is rebound on every call, so the holder always refers to the loan that is currently
		// shown.
		holder.bid = list.get(position);
		// A name that starts with "(活动标)" has those five characters redrawn in red.
		if(holder.bid.getName().startsWith("(活动标)")){
			// substring(5) drops exactly the five prefix characters: "(活动标)新手标" becomes "新手标". The
			// prefix is then added back inside a font tag.
			String name = holder.bid.getName().substring(5);
			holder.name.setText(Html.fromHtml("<font color='#F13838'>(活动标)</font>"+name));
		}else {
			holder.name.setText(holder.bid.getName());
		}
		// getDays must hold an integer string, or a NumberFormatException leaves getView. A
		// positive count shows days, so "30" gives 30天. Zero or less falls back to the borrow
		// period in months.
		int days = Integer.valueOf(holder.bid.getDays());
		if(days>0){
			holder.limit.setText(holder.bid.getDays()+"天");
		}else{
			holder.limit.setText(holder.bid.getBorrow_period()+"个月");
		}

		// Each tag colour fills one badge: red goes to icon_1, blue to icon_2 and orange to
		// icon_3. Other colours are ignored, and a later tag of the same colour overwrites an
		// earlier one. Any exception is swallowed so the rest of the row still binds.
		// A recycled row first hides the badges of the loan it showed before.
		holder.icon_1.setVisibility(View.GONE);
		holder.icon_2.setVisibility(View.GONE);
		holder.icon_3.setVisibility(View.GONE);
		try {
			if(holder.bid.getTags() != null && holder.bid.getTags().size()>0){
				for (int j  = 0; j<holder.bid.getTags().size();j++){
					if(holder.bid.getTags().get(j).getColor().equals("red")){
						holder.icon_1.setText(holder.bid.getTags().get(j).getTag_name());
						holder.icon_1.setVisibility(View.VISIBLE);
					}else if(holder.bid.getTags().get(j).getColor().equals("blue")){
						holder.icon_2.setText(holder.bid.getTags().get(j).getTag_name());
						holder.icon_2.setVisibility(View.VISIBLE);
					}else if(holder.bid.getTags().get(j).getColor().equals("orange")){
						holder.icon_3.setText(holder.bid.getTags().get(j).getTag_name());
						holder.icon_3.setVisibility(View.VISIBLE);
					}
				}
			}
		} catch (Exception e) {
		}
		// When Apr_B is non-empty and above zero, the rate is split into a base text (Apr_A) and a
		// reward text (Apr_B) inside lLayoutApr. home_recycler_apr is set to INVISIBLE rather than
		// GONE, so it keeps its space in the layout. Otherwise only the full borrow rate is shown,
		// followed by a % sign. Apr_B must parse as a float.
		if(!TextUtils.isEmpty(holder.bid.getApr_B())&&Float.parseFloat(holder.bid.getApr_B())>0.00f) {
			holder.home_recycler_apr.setVisibility(View.INVISIBLE);
			holder.lLayoutApr.setVisibility(View.VISIBLE);
			holder.income.setText("" + AndroidUtils.borrowDecimal(holder.bid.getApr_A()));
			holder.jiangli.setText("" + AndroidUtils.borrowDecimal(holder.bid.getApr_B()));
			holder.lLayoutApr.setVisibility(View.VISIBLE);
		}else {
			holder.lLayoutApr.setVisibility(View.GONE);
			holder.home_recycler_apr.setVisibility(View.VISIBLE);
			holder.home_recycler_apr.setText(AndroidUtils.borrowDecimal(holder.bid.getBorrow_apr())+"%");
		}
        holder.investment.setText(holder.bid.getTender_account_min()+"元");
		// The scale is a percentage turned into degrees of the wheel. "45.5" gives 0.455 × 360 =
		// 163.8, floored to 163, and "100" gives 360.
		int proint = (int) Math.floor(Double.parseDouble(holder.bid.getBorrow_account_scale())/100.0*360);
		// getStatus must not return null, because equals is called on the result.
		status = holder.bid.getStatus();
		// Statuses "3" and "6" replace the progress wheel with fullProgress and the status text, 已售罄 or
		// 已完成.
		if (status.equals("3")) {
			holder.fullProgress.setVisibility(View.VISIBLE);
			if ("dsd".equals("gandaiwang")) {
				holder.fullProgress.resetCount();
				holder.fullProgress.setProgress(360);
				holder.fullProgress.incrementProgress();
				holder.fullProgress.setSpinSpeed(360);
			}
			holder.progress.setVisibility(View.GONE);
			holder.tv_status.setVisibility(View.VISIBLE);
			holder.tv_status.setText("已售罄");
		} else if (status.equals("6")) {
			holder.fullProgress.setVisibility(View.VISIBLE);
			if ("dsd".equals("gandaiwang")) {
				holder.fullProgress.resetCount();
				holder.fullProgress.setProgress(360);
				holder.fullProgress.incrementProgress();
				holder.fullProgress.setSpinSpeed(360);
				holder.fullProgress.setText("");
			}
			holder.tv_status.setVisibility(View.VISIBLE);
			holder.progress.setVisibility(View.GONE);
			holder.tv_status.setText("已完成");
		} else {
			// Any other status shows the normal wheel. Its count is reset and set to proint on
			// every bind, so a recycled wheel does not show the previous loan's value.
			holder.fullProgress.setVisibility(View.GONE);
			holder.tv_status.setVisibility(View.GONE);
			holder.progress.setVisibility(View.VISIBLE);
			holder.progress.resetCount();
			holder.progress.setProgress(proint);
			KLog.e("1------>"+proint);
			holder.progress.incrementProgress();
		}

		return convertView;
	}
	/**
	 * Holds one row's looked-up child views, so findViewById runs only when the row is inflated,
	 * not on every bind.
	 */
	static class  ViewHolder{
		private IndexBean.TjblistBean bid;
		private TextView name,limit,investment,icon_1,icon_2,icon_3,jiangli,name_1,name_2,name_3,tv_status,name_4,home_recycler_apr;
		private LinearLayout jiangli_layout,lLayoutApr;
		private ProgressWheel progress;
		private ProgressWheel fullProgress;
        private TextView income;

    }

}
