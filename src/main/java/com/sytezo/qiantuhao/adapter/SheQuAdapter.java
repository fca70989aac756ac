/*
 * Shows news entries as rows with a title, publish time and preview image. getView inflates
 * activity_news_item once per recycled row and keeps the child views in a ViewHolder tag. On each
 * bind it sets the texts and asks Picasso to load the preview URL into the image view.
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
import com.sytezo.qiantuhao.bean.NewsListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SheQuAdapter extends BaseAdapter{
	private List<NewsListBean.DataBean> list;
	private Context context;

	private LayoutInflater inflater;

	static class ViewHolder {
		private NewsListBean.DataBean data;
		private TextView tv_title;
		private TextView tv_time;
		private ImageView iv_adv;
	}

	public SheQuAdapter(Context context,
						List<NewsListBean.DataBean> list) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		// The list passed in must not be null, since size() is called on it directly.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.activity_news_item, null);
			viewHolder.tv_title = (TextView) convertView
					.findViewById(R.id.tv_title);
			viewHolder.tv_time = (TextView) convertView
					.findViewById(R.id.tv_time);
			viewHolder.iv_adv = (ImageView) convertView
					.findViewById(R.id.iv_adv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.data = list.get(position);
		viewHolder.tv_title.setText(viewHolder.data.getTitle());
		viewHolder.tv_time.setText(viewHolder.data.getPublish_time());
		String jpgurl = viewHolder.data.getPreview_pic();
		// Picasso is started on every bind. Targeting the same ImageView again replaces any
		// earlier pending request for it, so a recycled row does not end up with an older row's
		// image.
		Picasso.with(context).load(jpgurl).into(viewHolder.iv_adv);
		return convertView;
	}

	// 清除数据
	public void clear() {
		// Empties the caller's list in place; notifyDataSetChanged is still needed afterwards.
		list.clear();
	}
}
