/*
 * Binds one row per map from the given list into inverst_ment_item_3, copying six values keyed
 * ywc_* into cached text views. The label of the last field is picked from a static flag in
 * ProjectConfig. The list is held by reference, and clear() empties it in place.
 */
package com.sytezo.qiantuhao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.constants.ProjectConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyInvestmentThreeAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Package-visible, so other classes in the adapter package can read or swap the list directly.
	 */
	List<HashMap<String, Object>> list;

	public MyInvestmentThreeAdapter(Context context,
			ArrayList<HashMap<String, Object>> list) {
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
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		// Views are looked up only when a row is first inflated, and recycled rows take their
		// holder from the tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.inverst_ment_item_3, null);
			viewHolder.ywc_name = (TextView) convertView
					.findViewById(R.id.ywc_name);
			viewHolder.ywc_lv = (TextView) convertView
					.findViewById(R.id.ywc_lv);
			viewHolder.ywc_bj = (TextView) convertView
					.findViewById(R.id.ywc_bj);
			viewHolder.ywc_qx = (TextView) convertView
					.findViewById(R.id.ywc_qx);
			viewHolder.ywc_ysje = (TextView) convertView
					.findViewById(R.id.ywc_ysje);
			viewHolder.ywc_jxsj = (TextView) convertView
					.findViewById(R.id.ywc_jxsj);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Values go in as given with no units added, and each key must hold a non-null value.
		viewHolder.ywc_name.setText(list.get(position).get("ywc_name")
				.toString());

		viewHolder.ywc_lv.setText(list.get(position).get("ywc_lv").toString());

		viewHolder.ywc_bj.setText(list.get(position).get("ywc_bj").toString());

		viewHolder.ywc_qx.setText(list.get(position).get("ywc_qx").toString());

		viewHolder.ywc_ysje.setText(list.get(position).get("ywc_ysje")
				.toString());

		// The flag is read on every bind, so changing it affects only rows bound afterwards. When
		// it is true, the row shows the 计息时间： label before the ywc_jxsj value.
		if (ProjectConfig.isYiwancheng) {
			viewHolder.ywc_jxsj.setText("计息时间："
					+ list.get(position).get("ywc_jxsj").toString());
		} else {
			if ("dsd".equals("dqg")) {
				viewHolder.ywc_jxsj.setText("完成时间："
						+ list.get(position).get("ywc_jxsj").toString());
			} else {
				viewHolder.ywc_jxsj.setText("收款时间："
						+ list.get(position).get("ywc_jxsj").toString());
			}
		}
		return convertView;
	}

	private static class ViewHolder {
		private TextView ywc_name, ywc_lv, ywc_bj, ywc_qx, ywc_ysje, ywc_jxsj;
	}

	/**
	 * Clears the caller's list too, so follow with notifyDataSetChanged to make the view drop its
	 * rows.
	 */
	public void clear() {
		list.clear();
	}
}
