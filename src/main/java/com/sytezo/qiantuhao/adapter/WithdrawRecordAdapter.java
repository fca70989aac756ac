/*
 * Binds a list of string-keyed maps to list rows, one row per map, showing each row's status,
 * amount, bank and time as text. A row view is inflated only when none is offered for reuse, and
 * its four TextViews are cached in a ViewHolder stored in the view's tag. Each bind resets the
 * colors, greys all four texts for the two failure statuses, darkens only the status for success,
 * and then sets the text. The adapter keeps the caller's list without copying it, so changes to
 * either side show in both.
 */
package com.sytezo.qiantuhao.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：提现记录表Adapter
 */
public class WithdrawRecordAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Holds the caller's list. getCount treats null as zero rows, but getView and clear call it
     * directly, so they need it non-null.
     */
    private List<HashMap<String, Object>> list;
    private Context context;


    /**
     * Stores the given list reference as is, and builds the inflater from the same context that
     * later supplies the resource colors.
     */
    public WithdrawRecordAdapter(Context context, ArrayList<HashMap<String, Object>> objlist) {
        this.context = context;
        this.list = objlist;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw map for the row; an out-of-range position throws from List.get.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id follows the slot rather than the record when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its view lookups are cached once; a recycled row gets its
        // holder back from the tag instead of searching again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.withdraw_list_adapter_item, null);
            holder.jiaoyi_zhuangtai = (TextView) convertView.findViewById(R.id.tixian_zhuangtai);
            holder.money = (TextView) convertView.findViewById(R.id.tixian_money);
            holder.yinghang = (TextView) convertView.findViewById(R.id.tixian_yinhang);
            holder.time = (TextView) convertView.findViewById(R.id.tixian_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled row first takes back the layout's text colors. Statuses are matched by exact
        // string, and these two keep those colors.
        holder.jiaoyi_zhuangtai.setTextColor(context.getResources().getColor(R.color.text_black));
        holder.money.setTextColor(context.getResources().getColor(R.color.amount));
        holder.yinghang.setTextColor(context.getResources().getColor(R.color.text_grey));
        holder.time.setTextColor(context.getResources().getColor(R.color.text_grey));
        // Each branch reads the status with get(...).toString(), so a map without
        // "jiaoyi_zhuangtai", or with a null value there, throws a NullPointerException.
        if (list.get(position).get("jiaoyi_zhuangtai").toString().equals("待审核") || list.get(position).get("jiaoyi_zhuangtai").toString().equals("审核通过")) {
        } else if (list.get(position).get("jiaoyi_zhuangtai").toString().equals("审核失败")) {
            // Review failure greys all four texts with the same hex color.
            holder.jiaoyi_zhuangtai.setTextColor(Color.parseColor("#9B9B9B"));
            holder.money.setTextColor(Color.parseColor("#9B9B9B"));
            holder.yinghang.setTextColor(Color.parseColor("#9B9B9B"));
            holder.time.setTextColor(Color.parseColor("#9B9B9B"));
        } else if (list.get(position).get("jiaoyi_zhuangtai").toString().equals("交易成功")){
            // Success recolors only the status text; amount, bank and time keep the colors from
            // the reset above.
            holder.jiaoyi_zhuangtai.setTextColor(Color.parseColor("#3E3A39"));
        } else if(list.get(position).get("jiaoyi_zhuangtai").toString().equals("提现失败")) {
            holder.jiaoyi_zhuangtai.setTextColor(Color.parseColor("#9B9B9B"));
            holder.money.setTextColor(Color.parseColor("#9B9B9B"));
            holder.yinghang.setTextColor(Color.parseColor("#9B9B9B"));
            holder.time.setTextColor(Color.parseColor("#9B9B9B"));
        }
        // Texts are set after the colors. Each value goes through toString, so a non-String value
        // shows its toString form.
        holder.jiaoyi_zhuangtai.setText(list.get(position).get("jiaoyi_zhuangtai").toString());
        holder.money.setText(list.get(position).get("tixian_money").toString());
        holder.yinghang.setText(list.get(position).get("tixian_yinhang").toString());
        holder.time.setText(list.get(position).get("tixian_time").toString());
        return convertView;
    }

    /**
     * Empties the same list the caller passed in. It does not call notifyDataSetChanged, so the
     * list view only refreshes when the caller asks for it.
     */
    public void clear() {
        list.clear();
    }

    /**
     * Static, so a cached holder keeps no reference to the adapter. It is shared with a row view
     * through that view's tag.
     */
    static class ViewHolder {
        private TextView jiaoyi_zhuangtai;
        private TextView money;
        private TextView yinghang;
        private TextView time;
    }
}
