/*
 * Fills a list with one row per CardInfo, showing each bank's icon and name and highlighting the
 * selected card. getView inflates a row through createView only when no recycled view is offered,
 * then bindView fills it from the ViewHolder cached in the row's tag. Icons load through an
 * ImageFetcher whose memory cache is sized from the device heap class.
 */
package com.seldaro.paylib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldaro.paylib.util.ImageCache;
import com.seldaro.paylib.util.ImageFetcher;
import com.seldaro.paylib.util.ImageResizer;

import java.util.ArrayList;

public class BankAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;


    private final ImageResizer mImageWorker;
    private ArrayList<CardInfo> bankCard;

    public BankAdapter(Activity context, ArrayList<CardInfo> bankCard) {

        mContext = context;

        mInflater = LayoutInflater.from(mContext);


        this.bankCard = bankCard;
        int mImageThumbSize = 360;


        ImageCache.ImageCacheParams cacheParams =
                new ImageCache.ImageCacheParams("thumbs");
        // Sizes the memory cache at one sixth of the app's heap class in bytes; the int
        // multiplication runs before the division, so a 48 MB class gives 1024*1024*48/6 = 8388608
        // bytes.
        cacheParams.memCacheSize = 1024 * 1024 * Constants.getMemoryClass(mContext) / 6;

        mImageWorker = new ImageFetcher(mContext, mImageThumbSize);
        mImageWorker.setImageCache(ImageCache.findOrCreateCache(mContext, cacheParams));
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested and bindView never reads it.
        return bankCard == null ? 0 : bankCard.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        // A recycled row still carries the ViewHolder tag that createView set, which bindView
        // depends on.
        if (convertView == null)
            v = createView(position);
        else
            v = convertView;
        bindView(v, position);
        return v;
    }

    private View createView(int positon) {
        ViewHolder viewHolder = new ViewHolder();
        View convertView = mInflater.inflate(R.layout.bank_list_item, null);


        viewHolder.bank_icon = (ImageView) convertView.findViewById(R.id.bank_icon);
        viewHolder.bank_name = (TextView) convertView.findViewById(R.id.bank_name);

        viewHolder.bank_layout = (LinearLayout) convertView.findViewById(R.id.bank_layout);
        convertView.setTag(viewHolder);
        return convertView;
    }

    private void bindView(View v, int position) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        // Both branches set the background because rows are recycled: without the else, a reused
        // row would keep the highlight of an earlier selected card.
        if (bankCard.get(position).isSelected()) {
            viewHolder.bank_layout.setBackgroundResource(R.drawable.press_select_way);
        } else {
            // Color.alpha(0x00FFFFFF) evaluates to 0, and a resource id of 0 clears the
            // background.
            viewHolder.bank_layout.setBackgroundResource(Color.alpha(0x00FFFFFF));
        }
        mImageWorker.loadImage(bankCard.get(position).getBankIcon(), viewHolder.bank_icon,R.drawable.bank_loading);
        viewHolder.bank_name.setText(bankCard.get(position).getBankName());
    }

    public class ViewHolder {
        public ImageView bank_icon;
        public TextView bank_name;
        public LinearLayout bank_layout;
    }
}
