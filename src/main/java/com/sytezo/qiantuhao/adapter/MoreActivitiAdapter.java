/*
 * Supplies ListView rows from the mor_activity_item layout, one row per map in the list. The row
 * count follows the list. getView gives every row the same fixed image and texts and does not read
 * the map at its position. A row's three child views are looked up once and reached through a
 * ViewHolder tag after that.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreActivitiAdapter extends BaseAdapter {

    private Context context;

    private List<HashMap<String, Object>> list;

    private LayoutInflater inflater;

    /**
     * Holds the caller's list by reference. A null list reads as zero rows.
     */
    public MoreActivitiAdapter(Context context, ArrayList<HashMap<String, Object>> list){
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null?0:list.size();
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
    public View getView(final int position,View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // The child views are looked up once per inflated row and reached through the tag
        // afterwards.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.mor_activity_item,null);
            holder.hdimg = (ImageView) convertView.findViewById(R.id.hdimg);
            holder.hdjieshao = (TextView) convertView.findViewById(R.id.hdjieshao);
            holder.hdshijian = (TextView) convertView.findViewById(R.id.hdshijian);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.hdimg.setImageResource(R.drawable.agree_cb);
        holder.hdjieshao.setText("最强榜单活动");
        holder.hdshijian.setText("2016-02-01");
        return convertView;
    }
    static class ViewHolder{
        private ImageView hdimg;
        private TextView hdjieshao;
        private TextView hdshijian;
    }

    /**
     * Empties the shared list in place. A null list here throws a NullPointerException.
     */
    public void clear() {
        this.list.clear();
    }
}
