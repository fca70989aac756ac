/*
 * Builds one centred page of white text per entry of PAGE_TEXTS, coloured by the matching entry of
 * PAGE_COLORS, and shows them in a ViewPager. The start button is shown only while the last page
 * is selected; tapping it opens MainActivity and finishes this screen.
 */
package com.sytezo.qiantuhao.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.adapter.BasePagerAdapter;
import com.sytezo.qiantuhao.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页: shown once on first launch; the button on the last page opens the main screen.
 */
public class GuideMapActivity extends BaseFragmentActivity {
    /**
     * The two arrays are read by the same index, so they must keep the same length and order.
     */
    private static final int[] PAGE_TEXTS = {R.string.screen_guide_page1, R.string.screen_guide_page2, R.string.screen_guide_page3};
    private static final int[] PAGE_COLORS = {R.color.screen_guide_bg1, R.color.screen_guide_bg2, R.color.screen_guide_bg3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        final Button start = (Button) findViewById(R.id.guide_start);
        final List<View> pages = new ArrayList<>();
        for (int i = 0; i < PAGE_TEXTS.length; i++) {
            TextView page = new TextView(this);
            page.setGravity(Gravity.CENTER);
            page.setTextSize(22);
            page.setTextColor(Color.WHITE);
            page.setText(PAGE_TEXTS[i]);
            page.setBackgroundResource(PAGE_COLORS[i]);
            pages.add(page);
        }
        ViewPager pager = (ViewPager) findViewById(R.id.guide_pager);
        pager.setAdapter(new BasePagerAdapter(pages));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages the button shows only at position 2. ViewPager does not report
                // the first page shown, so the button's starting visibility comes from the layout.
                start.setVisibility(position == pages.size() - 1 ? View.VISIBLE : View.GONE);
            }
        });
        start.setOnClickListener(v -> {
            AndroidUtils.gotoActivity(this, MainActivity.class, true);
            // Finishing keeps the guide out of the back stack, so Back from the main screen does
            // not return here.
            finish();
        });
    }
}
