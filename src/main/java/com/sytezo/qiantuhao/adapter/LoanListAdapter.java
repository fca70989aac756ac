/*
 * Turns a list of BidsBean.BidBean entries into a ListView that mixes two kinds of row. Entries
 * whose flag is "0" become category headers, and all others become loan rows. getItemViewType
 * picks the kind and getViewTypeCount reports two, so the ListView recycles each kind separately
 * and getView can safely cast a recycled view's tag to that kind's holder. A header shows a
 * category name and icon and opens BidsListsActivity for its category when tapped. Loan rows are
 * bound much like the home list's rows.
 */
package com.sytezo.qiantuhao.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.activity.BidsListsActivity;
import com.sytezo.qiantuhao.bean.BidsBean;
import com.sytezo.qiantuhao.constants.ProjectConfig;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.view.ProgressWheel;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class LoanListAdapter extends BaseAdapter {

	private Context context;
	private List<BidsBean.BidBean> list;
	private LayoutInflater inflater;
	private int[] itemImgs = new int[] {
			R.drawable.loan_tq,R.drawable.loan_hd,R.drawable.loan_jp
	};
	private String status;
	/**
	 * Sent as BACK_TITLE with every category click.
	 */
	private String listTitle = "理财产品";
	/**
	 * Keeps the caller's list rather than a copy. A null list reads as zero rows in getCount.
	 */
	public LoanListAdapter (Context context,ArrayList<BidsBean.BidBean> list){
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list == null?0:list.size();
	}
	@Override
	public int getItemViewType(int position) {
		// getFlag must not return null. Only the exact string "0" marks a header, so anything
		// else, including "00" or "", becomes a loan row.
		return list.get(position).getFlag().equals("0")?0:1;
	}
	@Override
	public int getViewTypeCount() {
		// Must match the values getItemViewType can return, 0 and 1. The ListView keeps one
		// recycle pool per type.
		return 2;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The type decides both which layout is inflated and which holder class a recycled view's
		// tag holds.
		int type = getItemViewType(position);
		if(type == 0) {
			// This is final so the click listener can use it. At click time the listener reads
			// header.bid, which is the item most recently bound to this view.
			final  ViewHeader header;
			if (convertView ==null){
				header = new ViewHeader();
				convertView = inflater.inflate(R.layout.loan_list_category_item,null);
				header.header_Layout = (LinearLayout) convertView.findViewById(R.id.header_Layout);
				header.item_icon = (ImageView) convertView.findViewById(R.id.item_icon);
				header.item_title = (TextView) convertView.findViewById(R.id.item_title);
				convertView.setTag(header);
			}else {
				header = (ViewHeader) convertView.getTag();
			}
			header.bid = list.get(position);
			header.item_title.setText(header.bid.getFlagname());
			// Icons are taken from itemImgs in order: 特权专享 gets loan_tq, 活动尊享 gets loan_hd and
			// 精品推荐 gets loan_jp. Any other name leaves the ImageView as it was.
			if (header.bid.getFlagname().equals("特权专享")){
				header.item_icon.setImageResource(itemImgs[0]);
			}else if (header.bid.getFlagname().equals("活动尊享")){
				header.item_icon.setImageResource(itemImgs[1]);
			}else if (header.bid.getFlagname().equals("精品推荐")){
				header.item_icon.setImageResource(itemImgs[2]);
			}
			//点击分类标题打开该分类的标列表
			header.header_Layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each bind sets a new listener that replaces the old one. The title sent is
					// the text on screen at click time, and classify comes from the bound bid.
					Bundle bundle = new Bundle();
					bundle.putString("title",header.item_title.getText().toString());
					bundle.putString("classify",header.bid.getClassify());
					bundle.putString("BACK_TITLE",listTitle);
					AndroidUtils.gotoActivity(context, BidsListsActivity.class,true,bundle);
				}
			});
		}else {
			ViewHolder holder ;
			if (convertView == null){
				holder = new ViewHolder();
				// Loan rows reuse the home list's row layout and its view ids.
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
				// The reward layout switch is applied only at inflation, from a static project
				// flag.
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
			// Binding from here mirrors the home list adapter, except that status "6" reads 已还款.
			holder.bid = list.get(position);
			// substring(5) removes exactly the five-character (活动标) prefix before it is added back
			// in red.
			if(holder.bid.getName().startsWith("(活动标)")){
				String name = holder.bid.getName().substring(5);
				holder.name.setText(Html.fromHtml("<font color='#F13838'>(活动标)</font>"+name));
			}else {
				holder.name.setText(holder.bid.getName());
			}
			// getDays must be an integer string. "15" shows 15天, while "0" shows the borrow period
			// followed by 个月.
			int days = Integer.valueOf(holder.bid.getDays());
			if(days>0){
				holder.limit.setText(holder.bid.getDays()+"天");
			}else{
				holder.limit.setText(holder.bid.getBorrow_period()+"个月");
			}

			//有奖励利率时分开显示基础利率和奖励利率
			String aprB = String.valueOf(holder.bid.getApr_B());
			if(!TextUtils.isEmpty(aprB) && Float.parseFloat(aprB)>0)
			{
				holder.home_recycler_apr.setVisibility(View.INVISIBLE);
				holder.lLayoutApr.setVisibility(View.VISIBLE);
				holder.income.setText(""+AndroidUtils.borrowDecimal(holder.bid.getApr_A()));
				holder.jiangli.setText(""+AndroidUtils.borrowDecimal(holder.bid.getApr_B()));
				holder.lLayoutApr.setVisibility(View.VISIBLE);
			} else {
				holder.lLayoutApr.setVisibility(View.GONE);
				holder.home_recycler_apr.setVisibility(View.VISIBLE);
				holder.home_recycler_apr.setText(AndroidUtils.borrowDecimal(holder.bid.getBorrow_apr())+"%");
			}

			//起投金额
			holder.investment.setText(holder.bid.getTender_account_min()+"元");
			// The percentage becomes wheel degrees, floored: "80" gives 0.8 × 360 = 288, and
			// "33.3" gives 119.88, which becomes 119.
			int proint = (int) Math.floor(Double.parseDouble(holder.bid.getBorrow_account_scale())/100.0*360);

			// getStatus must not return null, because equals is called on it.
			status = holder.bid.getStatus();
			// Statuses "3" and "6" show fullProgress and the status text, 已售罄 or 已还款, instead of the
			// progress wheel.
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
				holder.tv_status.setText("已还款");
			} else {
				// Other statuses hide the status text and restart the normal wheel at proint, so a
				// recycled row shows this loan's progress.
				holder.fullProgress.setVisibility(View.GONE);
				holder.tv_status.setVisibility(View.GONE);
				holder.progress.setVisibility(View.VISIBLE);
				holder.progress.resetCount();
				holder.progress.setProgress(proint);
				KLog.e("1------>"+proint);
				holder.progress.incrementProgress();
			}

		}
		return convertView;
	}

	/**
	 * Empties the list held by reference, which is also the caller's list. The ListView redraws
	 * only after notifyDataSetChanged.
	 */
	public void clear() {
		this.list.clear();
	}

	/**
	 * Caches the header's views and the bid that the click listener reads.
	 */
	static class  ViewHeader{
		private ImageView item_icon;
		private TextView item_title;
		private BidsBean.BidBean bid;
		private LinearLayout header_Layout;
	}
	/**
	 * Caches a loan row's child views so findViewById runs only at inflation.
	 */
	static class  ViewHolder{
		private BidsBean.BidBean bid;
		private TextView name,limit,investment,icon_1,icon_2,icon_3,jiangli,name_1,name_2,name_3,tv_status,name_4,home_recycler_apr;
		private LinearLayout jiangli_layout,lLayoutApr;
		private ProgressWheel progress;
		private ProgressWheel fullProgress;
		private TextView income;
	}

}
