/*
 * Shows one notice title per ArtBean.ArtBeanData in a ListView, using the activity_morenotics_item
 * layout. getView inflates a row once and caches its title view in a ViewHolder tag. On each call
 * it binds the notice at that position to the row. The list is held by reference, so clear empties
 * the caller's list too, and the ListView redraws after notifyDataSetChanged.
 */
package com.sytezo.qiantuhao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.ArtBean;

import java.util.List;

/**
 * 平台公告(更多公告)的适配器
 */
public class MoreNoticsAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ArtBean.ArtBeanData> list;

    /**
     * The list must not be null, because getCount calls size on it with no check.
     */
    public MoreNoticsAdapter( Context context,  List<ArtBean.ArtBeanData> list){
        this.context=context;
        this.inflater=LayoutInflater.from(context);
        this.list=list;
    }

    @Override
    public int getCount() {
        // There is no null check here, unlike the other adapters.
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

        ViewHolder viewholder;
        if (convertView==null){
            viewholder=new ViewHolder();
            convertView=inflater.inflate(R.layout.activity_morenotics_item, null);
            viewholder.title=(TextView) convertView.findViewById(R.id.more_notics);
            convertView.setTag(viewholder);
        }else {
            viewholder=(ViewHolder)convertView.getTag();
        }
        // The holder keeps the bound notice along with its title view.
        viewholder.notice=list.get(position);
        viewholder.title.setText(viewholder.notice.getTitle());

        return convertView;
    }

    /**
     * 清空列表
     */
    public void clear() {
        this.list.clear();
    }

    static class ViewHolder{
        private TextView title;
        private ArtBean.ArtBeanData notice;
    }
}
