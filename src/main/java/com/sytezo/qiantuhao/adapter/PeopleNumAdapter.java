/*
 * Lists one row per map of bid records from people_num_item, showing phone, bidding mode, date,
 * amount and a descending row number. The inflater is made once in the constructor and reused for
 * every new row.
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

public class PeopleNumAdapter extends BaseAdapter {
	private List<HashMap<String, Object>> list;
	private Context context;

	private LayoutInflater inflater;
	
	public PeopleNumAdapter(Context context,ArrayList<HashMap<String, Object>> list) {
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
		// Row views are inflated and their five text views cached only on first use, and recycled
		// rows read the holder back from the tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.people_num_item,
					 null);
			viewHolder.phone = (TextView) convertView
					.findViewById(R.id.phone_nub);
			viewHolder.mode = (TextView) convertView.findViewById(R.id.mode);
			viewHolder.date_time = (TextView) convertView
					.findViewById(R.id.date_com);
			viewHolder.money = (TextView) convertView
					.findViewById(R.id.money_yuan);
			viewHolder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.phone.setText(list.get(position).get("phone")
				.toString());

		// Only the exact string "0" means 手动投标, and any other value, such as "1", shows 自动投标.
		if (list.get(position).get("mode").toString().equals("0")) {
			viewHolder.mode.setText("手动投标");
		} else {
			viewHolder.mode.setText("自动投标");
		}

		viewHolder.date_time.setText(list.get(position).get("date")
				.toString());

		// The money value is shown as given with 元 appended, and like the other keys it must be
		// non-null.
		viewHolder.money.setText(list.get(position).get("money")
				.toString()+"元");
		
		// total must be stored as an Integer: another type throws ClassCastException, and null
		// throws NullPointerException on unboxing.
		int total=(Integer) list.get(position).get("total");
		// Rows count down from total, so with total 10, position 0 shows 10 and position 3 shows
		// 7.
		viewHolder.tv_number.setText(String.valueOf(total-position));
		
		return convertView;
	}

	static class ViewHolder {
		private TextView phone, mode, date_time, money,tv_number;
	}
	
	/**
	 * Empties the caller's list in place, so the adapter must be notified afterward.
	 */
	public void clear() {
		list.clear();
	}

}
