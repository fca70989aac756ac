/*
 * Fills a fixed six-cell grid, matched by position. Each cell's icon comes from a built-in
 * drawable table, and its title and subtitle come from the ColumnBean list given to the
 * constructor. The cell count follows the built-in name table, not the list.
 */
package com.sytezo.qiantuhao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.ColumnBean;

import java.util.ArrayList;

public class MyInfoGridAdatper extends BaseAdapter {
	private LayoutInflater inflater; 
	private ArrayList<ColumnBean> listcolumn=new ArrayList<ColumnBean>();  
	
	/**
	 * The length of this table, six, sets getCount, and getItem returns these names rather than
	 * the beans.
	 */
	public static String[] itemNames = { "投资管理", "交易记录", "我的奖励", "我的银行卡", "自动投标", "个人设置" };
	public static String[] itemshortNames = { "4条投资记录", "来往账目明明白白", "4张可用劵", "已添加银行卡", "随时随地掌握财富", "个人资料设置" };
	/**
	 * getView indexes this table by position, so it must keep the same order and length as
	 * itemNames.
	 */
	private int[] itemImgs = { R.drawable.my_investment, R.drawable.my_capital_record, R.drawable.my_security_package,
			R.drawable.my_card, R.drawable.my_automatic_bidding, R.drawable.my_setting };
	private Holder holder;

	public MyInfoGridAdatper(Context context, ArrayList<ColumnBean> column) {
		this.inflater = LayoutInflater.from(context);
		// getView reads this list at every grid position, so it needs an entry for each of the six
		// positions.
		this.listcolumn = column;
	}

	private static class Holder {
		ImageView img;
		TextView text;
		TextView shorttext;
	}
	
	public int getCount() {
		return itemNames.length;
	}

	public Object getItem(int position) {
		return itemNames[position];
	}

	public long getItemId(int position) {
		// Every cell reports id 0.
		return 0L;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The shared holder field is reassigned on every call, so it only ever refers to the
			// row being bound.
			this.holder = new Holder();
			convertView = inflater.inflate(R.layout.myinfo_item, null);
			this.holder.img = (ImageView) convertView.findViewById(R.id.myinfo_item_img);
			this.holder.text = (TextView) convertView.findViewById(R.id.myinfo_item_text);
			this.holder.shorttext = (TextView) convertView.findViewById(R.id.myinfo_item_shorttext);
			convertView.setTag(this.holder);
		} else {
			this.holder = (Holder) convertView.getTag();
		}
		this.holder.img.setImageResource(this.itemImgs[position]);
		this.holder.text.setText(listcolumn.get(position).getColumn_name());
		this.holder.shorttext.setText(listcolumn.get(position).getColumn_des());
		return convertView;
	}
}
