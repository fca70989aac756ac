/*
 * Shows a list of strings in a popup-style list. Every row except the last uses a layout with a
 * divider, and the last row uses a layout without one. Reporting two view types keeps recycled
 * rows from crossing between the layouts.
 */
package com.sytezo.qiantuhao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;

import java.util.List;

public class PopAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<String> list;

	public PopAdapter(Context context, List<String> list) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		// Assumes a non-null list, since unlike the map adapters there is no null check.
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// The last entry has its own layout, so a recycled row keeps to its own kind.
		return position == list.size()-1 ? 1 : 0;
	}

	@Override
	public int getViewTypeCount() {
		// Matches the two values getItemViewType returns.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		if (convertView == null) {
			// With four items, positions 0 to 2 use sort_adapter_item and position 3 uses
			// pop_adapter_item_nodivider. A single item is also the last, so it gets the
			// no-divider layout.
			if (position != list.size()-1) {
				convertView = inflater.inflate(R.layout.sort_adapter_item, null);
				viewHolder = new ViewHolder();
				viewHolder.textview = (TextView) convertView
						.findViewById(R.id.pop_item_textview);
				viewHolder.view = convertView.findViewById(R.id.pop_item_view);
				convertView.setTag(viewHolder);
			}
			else {
				// This layout is not searched for pop_item_view, so view stays null in holders for
				// the last row.
				convertView = inflater.inflate(R.layout.pop_adapter_item_nodivider,null);
				viewHolder = new ViewHolder();
				viewHolder.textview = (TextView)convertView.findViewById(R.id.pop_item_textview);
				convertView.setTag(viewHolder);
			}
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		viewHolder.textview.setText(list.get(position));
		// Text color is set on every bind, so every row ends up in gray_text_color whatever the
		// layouts set.
		viewHolder.textview.setTextColor(context.getResources().getColor(
				R.color.gray_text_color));
		return convertView;
	}

	class ViewHolder {
		TextView textview;
		View view;
	}

}
