/*
 * Lists sort option strings and colors the entry at index selected as the current choice. Two view
 * types keep the last row apart from the others. The last row is inflated from the no-divider
 * layout; the other rows come from sort_adapter_item and hold a divider view.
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

public class SortAdapter extends BaseAdapter {
	private List<String> list;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Index of the highlighted option, fixed at construction. A value outside 0..size-1 leaves
	 * every row gray.
	 */
	private int selected;
	
	public SortAdapter(Context context, List<String> list, int selected) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.list = list;
		this.selected = selected;
	}

	@Override
	public int getCount() {
		return list.size();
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
	public int getItemViewType(int position) {
		// The last entry has its own layout, so a recycled row keeps to its own kind.
		return position == list.size()-1 ? 1 : 0;
	}

	@Override
	public int getViewTypeCount() {
		// Must cover the two values getItemViewType returns, 0 and 1.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			// The layout chosen here follows the same rule as getItemViewType, so a convertView
			// handed back for this position always has the matching layout.
			if (position != list.size()-1) {
				viewHolder = new ViewHolder();
				convertView = inflater.inflate(R.layout.sort_adapter_item, null);
				viewHolder.textview = (TextView) convertView.findViewById(R.id.pop_item_textview);
				viewHolder.view = convertView.findViewById(R.id.pop_item_view);
				convertView.setTag(viewHolder);
			}else {
				viewHolder = new ViewHolder();
				convertView = inflater.inflate(R.layout.pop_adapter_item_nodivider, null);
				viewHolder.textview = (TextView) convertView.findViewById(R.id.pop_item_textview);
				convertView.setTag(viewHolder);
			}
			
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.textview.setText(list.get(position));
		// Color is set on every bind, not only at inflate, because a recycled row may last have
		// shown the selected entry.
		if (position!= selected) {
			viewHolder.textview.setTextColor(context.getResources().getColor(R.color.gray_text_color));
		}else {
			viewHolder.textview.setTextColor(context.getResources().getColor(R.color.main_tab_text_sel_color));
		}
		return convertView;
	}
	class ViewHolder {
		TextView textview;
		View view;
	}
}
