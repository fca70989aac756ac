/*
 * Lists transfer offers (MyInvestBean) with name, rate, transfer price, remaining capital and
 * count, publish date, and a state button. Status "0" or "3" shows 承接 on a red background, and the
 * button opens UndertakeBidActivity with the entry's details in a Bundle. Status "1" shows 已承接 and
 * every other status shows 撤销, both on the pink background; clicking them does nothing. A new
 * click listener is set on each bind and reads the holder's current entry when clicked.
 */
package com.sytezo.qiantuhao.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.activity.UndertakeBidActivity;
import com.sytezo.qiantuhao.bean.MyInvestBean;
import com.sytezo.qiantuhao.utils.AndroidUtils;

import java.text.DecimalFormat;
import java.util.List;

public class TransferListAdapter extends BaseAdapter {
	private List<MyInvestBean> list;
	private Context context;
	
	private static class ViewHolder {
		/**
		 * Entry bound to this row. The click listener reads it at click time, so it follows the
		 * row after recycling.
		 */
		private MyInvestBean invest;
		private TextView name;
		private TextView lv;
		private TextView zr_price;
		private TextView sy_price;
		private TextView sy_time;
		private TextView time;
		private Button btn_state;
	}
	
	public TransferListAdapter(Context context, List<MyInvestBean> list) {
		this.context = context;
		this.list = list;
	}
	
	@Override
	public int getCount() {
		return list == null ? 0:list.size();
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
			convertView = LayoutInflater.from(context).inflate(R.layout.transfer_list_item_layout, null);
			viewHolder.name = (TextView) convertView.findViewById(R.id.trans_on_cj_name);
			viewHolder.lv = (TextView) convertView.findViewById(R.id.trans_on_lv);
			viewHolder.zr_price = (TextView) convertView.findViewById(R.id.trans_on_bj);
			viewHolder.sy_price = (TextView) convertView.findViewById(R.id.trans_on_dsze);
			viewHolder.sy_time = (TextView) convertView.findViewById(R.id.trans_on_qx);
			viewHolder.time = (TextView) convertView.findViewById(R.id.loan_list_item_tip);
			viewHolder.btn_state = (Button) convertView.findViewById(R.id.trans_on_button);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.invest = list.get(position);
		// getStatus must not be null here, since equals is called on it.
		if (viewHolder.invest.getStatus().equals("0") || viewHolder.invest.getStatus().equals("3")) {
			viewHolder.btn_state.setText("承接");
			viewHolder.btn_state.setTextColor(Color.parseColor("#ffffff"));
			viewHolder.btn_state.setBackgroundResource(R.drawable.btn_red_bg);
		}else if (viewHolder.invest.getStatus().equals("1")) {
			viewHolder.btn_state.setText("已承接");
			viewHolder.btn_state.setBackgroundResource(R.drawable.shape_btn_pink_solid);
			viewHolder.btn_state.setTextColor(Color.parseColor("#ff6666"));
		}else {
			viewHolder.btn_state.setText("撤销");
			viewHolder.btn_state.setBackgroundResource(R.drawable.shape_btn_pink_solid);
			viewHolder.btn_state.setTextColor(Color.parseColor("#ff6666"));
		}
		
		viewHolder.btn_state.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The same status test as above is repeated at click time, so only rows showing 承接
				// start the activity.
				if (viewHolder.invest.getStatus().equals("0") || viewHolder.invest.getStatus().equals("3")) {
					Bundle mbundle = new Bundle();
					mbundle.putString("name", viewHolder.invest.getName());
					mbundle.putString("trans_price", viewHolder.invest.getTrans_price());
					mbundle.putString("tid", viewHolder.invest.getTid());
					mbundle.putString("recovercount", viewHolder.invest.getRecovercount());
					mbundle.putString("ispassword", viewHolder.invest.getIspassword());
					DecimalFormat df=new DecimalFormat("0.0");
					// The rate is reformatted to one decimal, e.g. "12" becomes "12.0". A value
					// that is not a number throws NumberFormatException here.
					mbundle.putString("borrow_apr", df.format(Double.parseDouble(viewHolder.invest.getBorrow_apr())));
					mbundle.putString("recover_account", viewHolder.invest.getRecover_account());
					mbundle.putString("recover_capital", viewHolder.invest.getRecover_capital());
					// Interest is the amount to recover minus the capital, e.g. 1050.5 - 1000 =
					// 50.5, passed on as "50.50".
					double lixi =Double.parseDouble(viewHolder.invest.getRecover_account())-Double.parseDouble(viewHolder.invest.getRecover_capital());
					
					DecimalFormat dfx=new DecimalFormat("0.00");
					mbundle.putString("lixi", dfx.format(lixi));
					AndroidUtils.gotoActivity(context, UndertakeBidActivity.class, true, mbundle);
				}
			}
		});
		
		viewHolder.name.setText(viewHolder.invest.getName());
		// The raw rate string is shown here, while the Bundle above carries the one-decimal form.
		viewHolder.lv.setText(viewHolder.invest.getBorrow_apr());
		viewHolder.zr_price.setText(viewHolder.invest.getTrans_price());
		viewHolder.sy_price.setText(viewHolder.invest.getRecover_capital());
		viewHolder.sy_time.setText(viewHolder.invest.getRecovercount());
		// Keeps the first ten characters of time_h; a shorter string throws
		// StringIndexOutOfBoundsException.
		viewHolder.time.setText("发布时间："+viewHolder.invest.getTime_h().substring(0, 10));
		
		return convertView;
	}
}
