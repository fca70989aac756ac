/*
 * Screen listing the user's rewards in three tabs under a navigation bar. onCreate inflates the
 * layout and binds the annotated fields. initView then sets the bar actions and builds one
 * RewardPageFragment per tab, which a pager adapter serves to the ViewPager while the TabLayout
 * mirrors it. The left area closes the screen, and the right title opens HistoryRewardActivity.
 */
package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.adapter.MyFragmentPagerAdapter;
import com.sytezo.qiantuhao.constants.ProjectConfig;
import com.sytezo.qiantuhao.fragment.RewardPageFragment;
import com.sytezo.qiantuhao.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class RewardActivity extends BaseFragmentActivity {

    @BindView(R.id.nav_view_bg)
    View navViewBg;
    @BindView(R.id.nav_left_img)
    ImageView navLeftImg;
    @BindView(R.id.nav_left_title)
    TextView backTxt;
    @BindView(R.id.nav_left_point)
    ImageView navLeftPoint;
    @BindView(R.id.nav_left_close)
    TextView navLeftClose;
    @BindView(R.id.nav_left_layout)
    RelativeLayout navLeftLayout;
    @BindView(R.id.nav_right_img)
    ImageView navRightImg;
    @BindView(R.id.nav_right_title)
    TextView navRightTitle;
    @BindView(R.id.nav_right_layout)
    RelativeLayout navRightLayout;
    @BindView(R.id.nav_main_title)
    TextView navMainTitle;
    @BindView(R.id.rewardtabs)
    TabLayout rewardtabs;
    @BindView(R.id.reward_list_viewpager)
    ViewPager rewardListViewpager;

    private List<Fragment> views;
    private MyFragmentPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_activity);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. initView then depends on every bound field being set.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // When the flag is off, backTxt and navLeftImg keep whatever visibility the layout gives
        // them.
        if (ProjectConfig.IS_SHOW_BANCK_TEXT) {
            backTxt.setVisibility(View.VISIBLE);
            navLeftImg.setVisibility(View.VISIBLE);
            setACBackTitle(backTxt);
        }
        navLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        navRightTitle.setText("历史卡劵");
        navRightTitle.setVisibility(View.VISIBLE);
        navRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same string is passed as both the title and the BACK_TITLE extras of the
                // history screen.
                Bundle locBundle = new Bundle();
                locBundle.putString("title", "历史卡劵");
                locBundle.putString("BACK_TITLE", "历史卡劵");
                AndroidUtils.gotoActivity(RewardActivity.this, HistoryRewardActivity.class, true, locBundle);
            }
        });
        navMainTitle.setText("我的奖励");


        views = new ArrayList<>();
        // titles and tabtype pair by index: index 1, for example, creates a fragment with title
        // 加息劵 and type jiaxi. The loop runs over titles.length, so both arrays must keep the same
        // length and order.
        String titles[] = new String[]{"抵扣红包", "加息劵", "其他奖励"};
        String[] tabtype = {"dikou", "jiaxi", "other"};
        RewardPageFragment rewardPageFragment;
        for (int i = 0; i < titles.length; i++) {
            rewardPageFragment = RewardPageFragment.newInstance(titles[i], tabtype[i]);
            views.add(rewardPageFragment);
        }
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), views, titles);
        rewardListViewpager.setAdapter(pagerAdapter);
        // This call comes after setAdapter, so the tabs are built from an adapter that already
        // holds the three fragments and their titles.
        rewardtabs.setupWithViewPager(rewardListViewpager);
    }
}
