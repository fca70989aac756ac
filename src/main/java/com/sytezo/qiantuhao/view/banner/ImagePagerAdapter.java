/*
 * Supplies the banner's pages as ImageViews built on demand. instantiateItem makes a view, loads
 * its image with Picasso and adds it to the container, and destroyItem removes it again.
 */
package com.sytezo.qiantuhao.view.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.sytezo.qiantuhao.R;

import java.util.List;

/**
 * The pages of MyBanner: one ImageView per MyBannerBean, its image loaded from the bean's URL.
 */
public class ImagePagerAdapter extends PagerAdapter {

    public interface BannerListener {
        /**
         * Reports the tapped page's index along with the whole list the adapter was given.
         */
        void click(int position, List<Object> imageList);
    }

    private final Context context;
    private final List<Object> imageList;
    private final BannerListener listener;

    public ImagePagerAdapter(Context context, List<Object> imageList, BannerListener listener) {
        this.context = context;
        this.imageList = imageList;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the ImageView itself, as instantiateItem returns it.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Each list element is cast to MyBannerBean, so the list must hold only those, and the
        // default banner image shows while loading and on failure.
        Picasso.with(context)
                .load(((MyBannerBean) imageList.get(position)).getImageurl())
                .placeholder(R.drawable.banner_default)
                .error(R.drawable.banner_default)
                .into(imageView);
        imageView.setOnClickListener(v -> listener.click(position, imageList));
        // The page fills the pager in both directions, and FIT_XY stretches the image to it.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same ImageView that instantiateItem added and returned.
        container.removeView((View) object);
    }
}
