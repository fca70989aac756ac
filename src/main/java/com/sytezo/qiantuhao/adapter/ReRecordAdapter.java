/*
 * Lists recharge records, one row per map, and colors each row by its status text. Status, amount,
 * bank and time are first reset to resource colors, and then one of five exact status strings may
 * override some of them. The text itself is set after the colors, from four keys in each map.
 */
package com.sytezo.qiantuhao.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReRecordAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Shared by reference with the caller, so clear() empties the caller's list in place.
	 */
	private List<HashMap<String, Object>> list;

	private LayoutInflater inflater;

	public ReRecordAdapter(Context context,
			ArrayList<HashMap<String, Object>> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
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
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		// New rows are inflated and their four text views cached in the tag, and recycled rows
		// reuse it.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.activity_rechargerecord_item,
					 null);
			 viewHolder.chongzhi_zhuangtai = (TextView) convertView.findViewById(R.id.chongzhi_zhuangtai);
			    viewHolder.chongzhi_money = (TextView) convertView.findViewById(R.id.chongzhi_money);
			    viewHolder.chongzhi_yinhang = (TextView) convertView.findViewById(R.id.chongzhi_yinhang);
			    viewHolder.chongzhi_time = (TextView) convertView.findViewById(R.id.chongzhi_time);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		 // A recycled row first takes back the layout's text colors; only these five status strings
		 // change them.
		 viewHolder.chongzhi_zhuangtai.setTextColor(context.getResources().getColor(R.color.text_black));
		 viewHolder.chongzhi_money.setTextColor(context.getResources().getColor(R.color.amount));
		 viewHolder.chongzhi_yinhang.setTextColor(context.getResources().getColor(R.color.text_grey));
		 viewHolder.chongzhi_time.setTextColor(context.getResources().getColor(R.color.text_grey));
		 // The status is looked up and turned into a string with toString on each test, so it must
		 // be non-null. Matching is exact, so a status with extra spaces takes no branch and keeps
		 // the reset colors.
		 if (list.get(position).get("chongzhi_zhuangtai").toString().equals("处理中")) {
				// 处理中 and 审核通过 color only status and money, so bank and time keep the layout's
				// color.
				viewHolder.chongzhi_zhuangtai.setTextColor(Color.parseColor("#FF584F"));
				 viewHolder.chongzhi_money.setTextColor(Color.parseColor("#FF584F"));
			 } else if (list.get(position).get("chongzhi_zhuangtai").toString().equals("审核通过")){
				 viewHolder.chongzhi_zhuangtai.setTextColor(Color.parseColor("#FF584F"));
				 viewHolder.chongzhi_money.setTextColor(Color.parseColor("#FF584F"));
			 }else if (list.get(position).get("chongzhi_zhuangtai").toString().equals("审核失败")){
				 viewHolder.chongzhi_zhuangtai.setTextColor(Color.parseColor("#9B9B9B"));
				 viewHolder.chongzhi_money.setTextColor(Color.parseColor("#9B9B9B"));
				 viewHolder.chongzhi_yinhang.setTextColor(Color.parseColor("#9B9B9B"));
				 viewHolder.chongzhi_time.setTextColor(Color.parseColor("#9B9B9B"));
			 }else if (list.get(position).get("chongzhi_zhuangtai").toString().equals("充值成功")){
				 viewHolder.chongzhi_zhuangtai.setTextColor(Color.parseColor("#3E3A39"));
			 }else if (list.get(position).get("chongzhi_zhuangtai").toString().equals("充值失败")){
				 viewHolder.chongzhi_zhuangtai.setTextColor(Color.parseColor("#9B9B9B"));
				 viewHolder.chongzhi_money.setTextColor(Color.parseColor("#9B9B9B"));
				 viewHolder.chongzhi_yinhang.setTextColor(Color.parseColor("#9B9B9B"));
				 viewHolder.chongzhi_time.setTextColor(Color.parseColor("#9B9B9B"));
			 }
	


		 // Each of the four keys must hold a non-null value, or toString throws.
		 viewHolder.chongzhi_zhuangtai.setText(list.get(position).get("chongzhi_zhuangtai")
				.toString());

		 viewHolder.chongzhi_money.setText(list.get(position).get("chongzhi_money")
				.toString());

		 viewHolder.chongzhi_yinhang.setText(list.get(position).get("chongzhi_yinhang")
				.toString());
		 
		 viewHolder.chongzhi_time.setText(list.get(position).get("chongzhi_time")
					.toString());



		return convertView;
	}

	static class ViewHolder {
		private TextView chongzhi_zhuangtai, chongzhi_money, chongzhi_yinhang,
				chongzhi_time;
	}

	/**
	 * Empties the caller's list in place without notifying the adapter, so the caller must call
	 * notifyDataSetChanged for the rows to go.
	 */
	public void clear() {
		list.clear();
	}
}
