/*
 * Shows one row per map in a list of investment records, laying each row out from
 * inverst_ment_item_1 and filling it from fixed string keys. The list is kept by reference, so the
 * caller and clear() act on the same data.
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

public class MyInvestmentOneAdapter extends BaseAdapter {
	private List<HashMap<String, Object>> list;
	private Context context;

	public MyInvestmentOneAdapter(Context context,
			ArrayList<HashMap<String, Object>> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list shows as empty, but getItem and getView assume it is set.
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

		// A new row is inflated and its six text views are cached in a tag. A recycled row reuses
		// that tag, so the lookups run once per row view.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.inverst_ment_item_1, null);
			viewHolder.tb_name = (TextView) convertView
					.findViewById(R.id.tb_name);
			viewHolder.tb_lv = (TextView) convertView.findViewById(R.id.tb_lv);
			viewHolder.tb_bj = (TextView) convertView.findViewById(R.id.tb_bj);
			viewHolder.tb_qx = (TextView) convertView.findViewById(R.id.tb_qx);
			viewHolder.tb_ysje = (TextView) convertView
					.findViewById(R.id.tb_ysje);
			viewHolder.tb_jxsj = (TextView) convertView
					.findViewById(R.id.tb_jxsj);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Every key read below must map to a non-null value, since toString is called on it
		// directly.
		viewHolder.tb_name.setText(list.get(position).get("tb_name")
				.toString());

		// A rate value of 8.5 shows as "8.5%", and the amounts get the 元 suffix.
		viewHolder.tb_lv.setText(list.get(position).get("tb_lv").toString()
				+ "%");

		viewHolder.tb_bj.setText(list.get(position).get("tb_bj").toString()
				+ "元");

		viewHolder.tb_qx.setText(list.get(position).get("tb_qx").toString());

		viewHolder.tb_ysje.setText(list.get(position).get("tb_ysje").toString()
				+ "元");
		if("dsd".equals("dqg")){
			viewHolder.tb_jxsj.setText("待满标");
			
		}
		else{
			viewHolder.tb_jxsj.setText("投标时间:"
					+ list.get(position).get("tb_jxsj").toString());
		}
		return convertView;
	}

	private static class ViewHolder {
		private TextView tb_name, tb_lv, tb_bj, tb_qx, tb_ysje, tb_jxsj;

	}

	/**
	 * Empties the shared list without notifying the view, so the caller must call
	 * notifyDataSetChanged afterward for the list to redraw.
	 */
	public void clear() {
		list.clear();
	}

}
