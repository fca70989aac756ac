package com.sytezo.qiantuhao.view.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.List;

/**
 * An image pager that moves on to the next page every four seconds, back to the first after the
 * last. Without a fixed height it takes 2/5 of its width.
 */
public class MyBanner extends ViewPager {
    private static final long PERIOD = 4000;
    private ImagePagerAdapter adapter;
    private ImagePagerAdapter.BannerListener bannerListener;
    private final Runnable next = () -> setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every page change, by hand or by the timer, starts the wait for the next one anew.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                schedule();
            }
        });
    }

    /** Shows the given MyBannerBean pages from the first one. */
    public void setImgData(List<Object> imageList) {
        adapter = new ImagePagerAdapter(getContext(), imageList, (position, list) -> {
            if (bannerListener != null) {
                bannerListener.click(position, list);
            }
        });
        setAdapter(adapter);
        schedule();
    }

    public void setBannerListener(ImagePagerAdapter.BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    private void schedule() {
        removeCallbacks(next);
        if (adapter != null && adapter.getCount() > 1 && isAttachedToWindow()) {
            postDelayed(next, PERIOD);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 2 / 5, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
