/*
 * Lists fund records held as maps, one HashMap per row. The values under "leixing", "money" and
 * "time" are shown as text next to a fixed 交易成功 status. Rows reuse a ViewHolder kept in the view
 * tag, and clear empties the list that was passed in.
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

/*资金记录*/
public class FundsRecordAdapter extends BaseAdapter {

    private Context context;
    private List<HashMap<String, Object>> list;
    private LayoutInflater inflater;
    /**
     * Keeps the caller's list reference, so changes the caller makes to it show up after
     * notifyDataSetChanged.
     */
    public FundsRecordAdapter(Context context, ArrayList<HashMap<String, Object>> list) {
        this.context = context;
        this.list = list;
        // The inflater is built once here and reused for every new row.
        this.inflater = LayoutInflater.from(context);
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
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the item layout's root layout_ attributes are not
            // applied.
            convertView = inflater.inflate(R.layout.activity_funds_record_item, null);
            holder.leixing = (TextView) convertView.findViewById(R.id.fund_leixing);
            holder.money = (TextView) convertView.findViewById(R.id.fund_money);
            holder.zhuangtai = (TextView) convertView.findViewById(R.id.fund_zhuangtai);
            holder.time = (TextView) convertView.findViewById(R.id.fund_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each map must hold a non-null value under each key, or toString throws
        // NullPointerException. Any value type is shown through toString, so a Double 100.0 under
        // "money" shows "100.0".
        holder.leixing.setText(list.get(position).get("leixing").toString());
        // The status text is fixed and not read from the record.
        holder.zhuangtai.setText("交易成功");
        holder.money.setText(list.get(position).get("money").toString());
        holder.time.setText(list.get(position).get("time").toString());
        return convertView;
    }
    /**
     * Empties the caller's list in place; the caller must notify the adapter afterwards.
     */
    public void clear(){
        list.clear();
    }
    /**
     * Caches the four row TextViews so recycled rows skip findViewById.
     */
    static  class ViewHolder {
        private TextView leixing;
        private TextView money;
        private TextView zhuangtai;
        private TextView time;
    }
}
