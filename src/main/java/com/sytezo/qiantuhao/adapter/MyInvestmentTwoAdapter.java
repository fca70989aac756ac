/*
 * Binds one row per map from the given list into inverst_ment_item_2, filling six cached text
 * views from values keyed hkz_*. The adapter keeps the caller's list by reference, so changes the
 * caller makes, or clear(), show after the next notifyDataSetChanged.
 */
package com.sytezo.qiantuhao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyInvestmentTwoAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Package-visible rather than private, so classes in the same package can reach the list.
	 */
	List<HashMap<String, Object>> list;

	public MyInvestmentTwoAdapter(Context context,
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
		// Inflating and caching the views only when convertView is null keeps findViewById off the
		// scroll path.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.inverst_ment_item_2, null);
			viewHolder.hkz_name = (TextView) convertView
					.findViewById(R.id.hkz_name);
			viewHolder.hkz_bx = (TextView) convertView
					.findViewById(R.id.hkz_bx);
			viewHolder.hkz_bj = (TextView) convertView
					.findViewById(R.id.hkz_bj);
			viewHolder.hkz_lx = (TextView) convertView
					.findViewById(R.id.hkz_lx);
			viewHolder.hkz_wanchengb = (TextView) convertView
					.findViewById(R.id.hkz_wanchengb);
			viewHolder.hkz_rq = (TextView) convertView.findViewById(R.id.hkz_rq);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Each hkz_* key must be present with a non-null value, since toString is called on it
		// directly.
		viewHolder.hkz_name.setText(list.get(position).get("hkz_name")
				.toString());

		viewHolder.hkz_bx.setText(list.get(position).get("hkz_bx").toString());

		viewHolder.hkz_bj.setText(list.get(position).get("hkz_bj").toString());

		viewHolder.hkz_lx.setText(list.get(position).get("hkz_lx").toString());

		viewHolder.hkz_wanchengb.setText(list.get(position)
				.get("hkz_wanchengb").toString());

		// Only the hkz_rq value gets a label, 待收日期：, placed before it, and the other five show as
		// given.
		viewHolder.hkz_rq.setText("待收日期："
				+ list.get(position).get("hkz_rq").toString());

		return convertView;
	}

	private static class ViewHolder {
		private TextView hkz_name, hkz_bx, hkz_bj, hkz_lx, hkz_wanchengb,
				hkz_rq;
	}

	/**
	 * Empties the shared list in place, so the caller must notify the adapter afterward.
	 */
	public void clear() {
		list.clear();
	}
}
