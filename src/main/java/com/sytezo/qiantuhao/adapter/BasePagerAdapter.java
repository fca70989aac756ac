/*
 * Serves a fixed list of already-built page views to a ViewPager. When the pager asks for a
 * position, the view at that index is added to the container and returned as the page key, and
 * destroyItem removes the same view. Because the key is the view itself, isViewFromObject is a
 * plain identity check.
 */
package com.sytezo.qiantuhao.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BasePagerAdapter extends PagerAdapter {
    private List<View> pages = null;

    public BasePagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // A null list gives a pager with no pages.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        ((ViewPager)container).removeView(pages.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // The inherited default reports POSITION_UNCHANGED, so notifyDataSetChanged does not
        // rebuild pages already created.
        return super.getItemPosition(object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }
}
