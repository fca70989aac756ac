package com.sytezo.qiantuhao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.BankCfgBean;

import java.util.List;

/**
 * Shows each bank entry's name as one text row from list_item_cfg_bank_card, reusing rows through
 * a ViewHolder tag. setList swaps the data source.
 */
public class SelectBankAdapter extends BaseAdapter {
	private List<BankCfgBean.BankBean> list;
	private Context context;

	private static class ViewHolder {
		private TextView bank_name_item;
	}

	public SelectBankAdapter(Context context,
			List<BankCfgBean.BankBean> list) {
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
			// Inflating against parent without attaching lets the row take its layout params from
			// the list.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_cfg_bank_card, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.bank_name_item = (TextView) convertView
					.findViewById(R.id.bank_name_item);

			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.bank_name_item.setText(list.get(position).getName());
		return convertView;
	}

	/**
	 * Callback shape for reporting the position of a chosen bank row.
	 */
	public interface IOnItemSelectListener {
		public void onItemClick(int position);
	}

	/** 设置list数据源 */
	public void setList(List<BankCfgBean.BankBean> list) {
		// Only replaces the reference, so the caller must call notifyDataSetChanged for the list
		// to show the new data. A null list makes getCount return 0.
		this.list = list;
	}

}
