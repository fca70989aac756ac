/*
 * Binds reward entries (RedBean.Red) to rows of an Android list. getView inflates reward_item once
 * per recycled row and keeps its child views in a ViewHolder stored as the row's tag. On each bind
 * it fills the texts from the entry, picks the amount unit or an activity-title layout from
 * money_ty, reformats the end date, and sets the background and stamp from ispay. Because rows are
 * reused, every bind resets the visibility of the amount, unit and title before branching. The
 * list is held by reference, so clear() and outside changes act on the caller's list.
 */
package com.sytezo.qiantuhao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.RedBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 红包适配器
 *
 */
public class RewardAdapter extends BaseAdapter {
	/**
	 * Held by reference, not copied. getCount treats null as an empty list, but getItem and
	 * getView index it directly.
	 */
	private List<RedBean.Red> list;
	private Context context;
	private LayoutInflater inflater;
	private Date startDate;
	private Date endDate;

	static class ViewHolder {
		private TextView jine;
		private LinearLayout linearLayout;
		//使用条件
		private TextView rewardUseTitle;
		private TextView rewardUseConditions;
		private TextView note;
		private TextView rewardTime;
		private TextView itemtitle;
		private TextView yuan;
		private TextView rewardType;
		private TextView rewardTypeTitle;
		private ImageView rewardimg;

		private ImageView rewardChooseimg;
		private RedBean.Red red;
	}

	public RewardAdapter(Context context,
			ArrayList<RedBean.Red> list) {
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
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Inflated without a parent, so the list does not apply the layout params set on the
			// layout's root.
			convertView = inflater.inflate(R.layout.reward_item, null);
			viewHolder.jine = (TextView) convertView.findViewById(R.id.jine);
			viewHolder.linearLayout = (LinearLayout) convertView
					.findViewById(R.id.bg_hongbao);
			viewHolder.note = (TextView) convertView.findViewById(R.id.note);
			viewHolder.rewardUseConditions = (TextView) convertView.findViewById(R.id.rewardUseConditions);
			viewHolder.rewardTime = (TextView) convertView
					.findViewById(R.id.rewardTime);
			viewHolder.itemtitle = (TextView) convertView
					.findViewById(R.id.itemtitle);
			viewHolder.yuan = (TextView) convertView.findViewById(R.id.yuan);
			// 红包状态
			viewHolder.rewardType = (TextView) convertView
					.findViewById(R.id.rewardType);
			viewHolder.rewardTypeTitle = (TextView) convertView
					.findViewById(R.id.rewardTypeTitle);
			// 使用条件
			viewHolder.rewardUseTitle = (TextView) convertView
					.findViewById(R.id.rewardUseTitle);
			
			viewHolder.rewardimg = (ImageView) convertView
					.findViewById(R.id.rewardimg);
			
			//红包选择图标
			viewHolder.rewardChooseimg = (ImageView) convertView
					.findViewById(R.id.rewardChooseimg);

			// The tag lets a recycled convertView skip the findViewById lookups on later binds.
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Any exception thrown while binding, such as a null money_ty or ispay reaching a string
		// switch, is printed. The row is then returned with whatever was set before the throw.
		try {
			viewHolder.red = list.get(position);
			
			//备注
			viewHolder.note.setText(viewHolder.red.getNote());
			//红包状态
			viewHolder.rewardType.setText(viewHolder.red.getMoney_ty_ch());
			//奖励类型
			viewHolder.rewardTypeTitle.setText(viewHolder.red.getMoney_ty_msg());
			//使用条件
			viewHolder.rewardUseTitle.setText("使用条件");
			viewHolder.rewardUseConditions.setText(viewHolder.red.getUse_rule_msg());
			//金额
			viewHolder.jine.setText(""+viewHolder.red.getMoney());			
			// The amount and unit are shown and the title hidden on every bind, because the
			// default case below changes them. Without this reset, a recycled row would keep that
			// state.
			viewHolder.jine.setVisibility(View.VISIBLE);
			viewHolder.yuan.setVisibility(View.VISIBLE);
			viewHolder.itemtitle.setVisibility(View.INVISIBLE);
		
			//money_ty 0 1 2 6 8(这五类 money值 传递的都是金额 单位为 元)
			//money_ty 5 7 利率（按Money的百分比显示）
			
			switch (viewHolder.red.getMoney_ty()) {
			// For example, money_ty "5" with money 3 shows "3" followed by "%", while "1" with
			// money 3 shows "3" and "元".
			case "0":
			case "1":
			case "2":
			case "6":
			case "8":
				viewHolder.yuan.setText("元");
				break;
			case "5":
			case "7":
				viewHolder.yuan.setText("%");
				break;
			default:
				// Any other code hides the amount and unit and shows the activity name as both the
				// title and the status label. The condition caption switches to 获得条件.
				viewHolder.jine.setVisibility(View.GONE);
				viewHolder.yuan.setVisibility(View.GONE);
				viewHolder.itemtitle.setText(viewHolder.red.getActname());
				viewHolder.note.setText(viewHolder.red.getNote());
				

				viewHolder.rewardType.setText(viewHolder.red.getActname());
				viewHolder.rewardUseTitle.setText("获得条件");
				viewHolder.rewardUseConditions.setText(viewHolder.red.getUse_rule_msg());
				
				viewHolder.itemtitle.setVisibility(View.VISIBLE);
				break;
			}
			

			// 时间
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			try {
				// Only the leading yyyy-MM-dd part is parsed, so a value with a trailing time of
				// day is shown as its date alone after the format below.
				endDate = sdf.parse(viewHolder.red.getTime_end());
			} catch (ParseException e) {
				e.printStackTrace();
			}

			viewHolder.rewardTime.setText(sdf.format(endDate));
					
			//根据状态判断红包是否可以使用
			//状态
			String ispayStr =viewHolder.red.getIspay();
			
			// "0" uses the red background and no stamp. "1" and "2" share the gray background and
			// differ only in the stamp image.
			switch (ispayStr) {
			case "0":
				viewHolder.linearLayout
			.setBackgroundResource(R.drawable.reward_item_red_bg);
				viewHolder.rewardType.setBackgroundResource(R.drawable.bg_gray_organer);
				// Clears any stamp left from a recycled row that last showed status 1 or 2.
				viewHolder.rewardimg.setImageDrawable(null);
				
					break;
				case "1":
					viewHolder.linearLayout
			.setBackgroundResource(R.drawable.reward_item_gard_bg);
					viewHolder.rewardType.setBackgroundResource(R.drawable.bg_gray_corner);
					viewHolder.rewardimg.setImageResource(R.drawable.reward_item_shiyong);
					
						break;
				case "2":
					viewHolder.linearLayout
			.setBackgroundResource(R.drawable.reward_item_gard_bg);
					viewHolder.rewardType.setBackgroundResource(R.drawable.bg_gray_corner);
					viewHolder.rewardimg.setImageResource(R.drawable.reward_item_guoqi);
					
					
							break;
				default:
					break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	// 清除数据
	public void clear() {
		// Empties the caller's list in place. The owner still has to call notifyDataSetChanged for
		// the list view to redraw.
		list.clear();
	}

	

}
