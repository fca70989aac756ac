/*
 * Lists investment entries (MyInvestOkBean). Each row shows the name, the rate with %, capital and
 * amount due in 元, the loan period with its unit, and the due date. Each row's button starts
 * TransferActivity with the entry's bid and tender_id as extras. Rows are reused through a
 * ViewHolder tag, and the entry being bound is kept in the shared myInvest field while getView
 * fills the texts.
 */
package com.sytezo.qiantuhao.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.activity.TransferActivity;
import com.sytezo.qiantuhao.bean.MyInvestOkBean;
import com.sytezo.qiantuhao.utils.Utility;

import java.util.List;

public class TransferOnAdapter extends BaseAdapter {

	private Context context;
	private List<MyInvestOkBean> list;
	/**
	 * Overwritten by every getView call, so it only holds the entry of the latest bind. The click
	 * handlers read from list by position instead.
	 */
	private MyInvestOkBean myInvest;

	static class ViewHolder {
		private TextView transOnName, transOnLV, transOnBJ, transOnQX,
				transOnDSZE, transOnJXSJ;
		private Button loanTrans;
	}

	public TransferOnAdapter(Context context, List<MyInvestOkBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.transfer_on_item_layout, null);
			viewHolder.transOnName = (TextView) convertView
					.findViewById(R.id.trans_on_cj_name);
			viewHolder.transOnLV = (TextView) convertView
					.findViewById(R.id.trans_on_lv);
			viewHolder.transOnBJ = (TextView) convertView
					.findViewById(R.id.trans_on_bj);
			viewHolder.transOnQX = (TextView) convertView
					.findViewById(R.id.trans_on_qx);
			viewHolder.transOnDSZE = (TextView) convertView
					.findViewById(R.id.trans_on_dsze);
			viewHolder.transOnJXSJ = (TextView) convertView
					.findViewById(R.id.trans_on_jxsj);
			viewHolder.loanTrans = (Button) convertView
					.findViewById(R.id.trans_on_button);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		myInvest = list.get(position);
		viewHolder.transOnName.setText(myInvest.getName());
		viewHolder.transOnLV.setText(myInvest.getBorrow_apr() + "%");
		viewHolder.transOnBJ.setText(myInvest.getRecover_capital() + "元");
		
		//借款周期
		String timeType = "个月";
		// Period unit: days null or "0" gives 个月, and any other value gives 天. For example, period
		// 6 with days "0" shows 6个月, and with days "1" shows 6天.
		if (myInvest.getDays() !=null) {
			if (myInvest.getDays().equals("0")) {
				timeType = "个月";
			}else {
				timeType = "天";
			}
		}
		viewHolder.transOnQX.setText(myInvest.getBorrow_period()+ timeType);
		viewHolder.transOnDSZE.setText(myInvest.getRecover_account() + "元");
		viewHolder.transOnJXSJ.setText("待收时间:  " + myInvest.getRecover_time());
		if (!Utility.isEmpty(myInvest.getStatus())) {
			viewHolder.loanTrans.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(context, TransferActivity.class);
					// The entry is looked up again by the captured position at click time, so the
					// list must still hold that index when the button is pressed.
					intent.putExtra("bid", list.get(position).getBid());
					intent.putExtra("tender_id", list.get(position).getTender_id());
					context.startActivity(intent);
				}
			});
		}else {
			viewHolder.loanTrans.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(context, TransferActivity.class);
					intent.putExtra("bid", list.get(position).getBid());
					intent.putExtra("tender_id", list.get(position).getTender_id());
					context.startActivity(intent);
				}
			});
		}

		return convertView;
	}

	// 清除数据
	public void clear() {
		// Empties the caller's list in place; notifyDataSetChanged is still needed afterwards.
		list.clear();
	}

}
