/*
 * Lists transfer records offered for taking over (承接) in rows of carray_on_item_layout2. Each row
 * shows the record's name, price, amount, the getUn value, period count and time, plus a button
 * styled by status. Received interest is added when ProjectConfig.RECOVER_INTEREST is set. getView
 * sets no click listener on the button, so it only displays state. Rows reuse a ViewHolder in the
 * view tag, and clear empties the list in place.
 */
package com.sytezo.qiantuhao.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.MyTransferOKBean;
import com.sytezo.qiantuhao.constants.ProjectConfig;

import java.util.List;

public class CarryOnTwoAdapter extends BaseAdapter {

    private List<MyTransferOKBean.MyTransferOKDetail> list;
    private Context context;



    public CarryOnTwoAdapter(Context context, List<MyTransferOKBean.MyTransferOKDetail> list) {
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
       // final holder, so any listener added later in getView can use it.
       final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.carray_on_item_layout2, null);
            holder.cj_name = (TextView) convertView.findViewById(R.id.cj_name2);
            holder.carry_on_lv = (TextView) convertView.findViewById(R.id.carry_on_lv2);
            holder.carry_on_bj = (TextView) convertView.findViewById(R.id.carry_on_bj2);
            holder.carry_on_qx = (TextView) convertView.findViewById(R.id.carry_on_qx2);
            holder.carry_on_dsze = (TextView) convertView.findViewById(R.id.carry_on_dsze2);
            holder.carry_on_jxsj = (TextView) convertView.findViewById(R.id.carry_on_jxsj2);
            holder.carry_on_button2 = (Button) convertView.findViewById(R.id.carry_on_button2);
            holder.recover_interest_layout = (RelativeLayout) convertView.findViewById(R.id.recover_interest_layout);
            holder.recover_interest = (TextView) convertView.findViewById(R.id.recover_interest);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyTransferOKBean.MyTransferOKDetail transferOKDetail = list.get(position);
        // Status "0" or "3" shows a red 承接 button; any other value, such as "1" or "2", shows the
        // pink 已承接 style. Both branches set text, colour and background, so a recycled row never
        // keeps the previous record's look. getStatus must not be null.
        if (transferOKDetail.getStatus().equals("0")||transferOKDetail.getStatus().equals("3")){
            holder.carry_on_button2.setText("承接");
            holder.carry_on_button2.setTextColor(Color.parseColor("#ffffff"));
            holder.carry_on_button2.setBackgroundResource(R.drawable.btn_red_bg);
        }else {
            holder.carry_on_button2.setText("已承接");
            holder.carry_on_button2.setBackgroundResource(R.drawable.shape_btn_pink_solid);
            holder.carry_on_button2.setTextColor(Color.parseColor("#ff6666"));
        }

        // A null bname falls back to the bid, for example "标编号：7".
        if (transferOKDetail.getBname() == null) {
            holder.cj_name.setText("标编号：" + transferOKDetail.getBid());
        } else {
            holder.cj_name.setText(transferOKDetail.getBname());
        }
        holder.carry_on_lv.setText(transferOKDetail.getTrans_price() + "元");
        // The amount column uses recover_account, with 元 appended.
        holder.carry_on_bj.setText(transferOKDetail.getRecover_account() + "元");
        // The carry_on_qx field shows the getUn value here, not a period.
        holder.carry_on_qx.setText(transferOKDetail.getUn());
        holder.carry_on_dsze.setText(transferOKDetail.getRecovercount());
        holder.carry_on_jxsj.setText(transferOKDetail.getTime_r());
        // 根据配置决定是否显示已收利息
        if (ProjectConfig.RECOVER_INTEREST) {
            holder.recover_interest_layout.setVisibility(View.VISIBLE);
            holder.recover_interest.setText(transferOKDetail.getRecover_interest() + "元");
        } else {
            // Both branches set visibility, so a recycled row always matches the current config
            // value.
            holder.recover_interest_layout.setVisibility(View.GONE);
        }


        return convertView;

    }

    private static class ViewHolder {
        private TextView cj_name;
        private TextView carry_on_lv;
        private TextView carry_on_bj;
        private TextView carry_on_qx;
        private TextView carry_on_dsze;
        private TextView carry_on_jxsj;
        Button carry_on_button2;
        private TextView recover_interest;
        private RelativeLayout recover_interest_layout;
    }

    // 清除list
    public void clear(){
        // Removes all records from the shared list without notifying; the caller must notify the
        // adapter afterwards.
        list.clear();
    }

}
