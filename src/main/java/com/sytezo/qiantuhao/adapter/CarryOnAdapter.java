/*
 * Lists transfer records (MyTransferOKDetail) in rows of carry_on_item_layout. Each row takes its
 * name, principal, period count and total amount from the record, while the rate and the interest
 * date are fixed strings. Rows reuse a ViewHolder stored in the view tag. clear empties the list
 * the adapter shares with its caller.
 */
package com.sytezo.qiantuhao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.MyTransferOKBean;

import java.util.List;

public class CarryOnAdapter extends BaseAdapter {

    private List<MyTransferOKBean.MyTransferOKDetail> list;
    private Context context;

    public CarryOnAdapter(Context context, List<MyTransferOKBean.MyTransferOKDetail> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields no rows, so getView and getItem are not reached for it.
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
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the root layout_ attributes of the XML are not
            // applied to the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.carry_on_item_layout, null);
            holder.cj_name = (TextView) convertView.findViewById(R.id.cj_name);
            holder.carry_on_lv = (TextView) convertView.findViewById(R.id.carry_on_lv);
            holder.carry_on_bj = (TextView) convertView.findViewById(R.id.carry_on_bj);
            holder.carry_on_qx = (TextView) convertView.findViewById(R.id.carry_on_qx);
            holder.carry_on_dsze = (TextView) convertView.findViewById(R.id.carry_on_dsze);
            holder.carry_on_jxsj = (TextView) convertView.findViewById(R.id.carry_on_jxsj);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyTransferOKBean.MyTransferOKDetail transferOKDetail = list.get(position);
        holder.cj_name.setText(transferOKDetail.getUn());
        // The rate text is the same for every record and is not read from the data.
        holder.carry_on_lv.setText("16.20%");
        holder.carry_on_bj.setText(transferOKDetail.getRecover_capital());
        holder.carry_on_qx.setText(transferOKDetail.getRecovercount());
        holder.carry_on_dsze.setText(transferOKDetail.getRecover_account());
        // The interest date is a fixed string, so every row shows the same date.
        holder.carry_on_jxsj.setText("计息时间：" + "2015-11-27");
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return convertView;
    }

    private static class ViewHolder {
        private TextView cj_name;
        private TextView carry_on_lv;
        private TextView carry_on_bj;
        private TextView carry_on_qx;
        private TextView carry_on_dsze;
        private TextView carry_on_jxsj;
    }

    /**
     * Empties the list in place, which is also the caller's list because the constructor keeps the
     * reference. There is no notifyDataSetChanged here, so the caller must notify for the view to
     * update.
     */
    public void clear(){
        list.clear();
    }
}
