/*
 * Shows two pages of coupons in a ViewPager, one fragment per page, with a tab strip above them
 * and a back action in the title bar. onCreate inflates the layout, binds the annotated fields,
 * builds the page list and sets it as the pager's adapter. Only after that does it link the tab
 * strip to the pager. Tab titles come from the same list through getPageTitle, so list order is
 * tab order.
 */
package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lhh.apst.library.AdvancedPagerSlidingTabStrip;
import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.fragment.FanliHongbaoFragment;
import com.sytezo.qiantuhao.fragment.FanliJiaXiFragment;

import java.util.ArrayList;

public class FanliActivity extends BaseFragmentActivity {

    @BindView(R.id.nav_view_bg)
    View navViewBg;
    @BindView(R.id.nav_left_img)
    ImageView navLeftImg;
    @BindView(R.id.nav_left_title)
    TextView navLeftTitle;
    @BindView(R.id.nav_left_point)
    ImageView navLeftPoint;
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
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab)
    AdvancedPagerSlidingTabStrip tab;

    private FanliHongbaoFragment hongbao;
    private FanliJiaXiFragment jiaxi;
    FragmentManager fm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        // Must follow setContentView, because the binding looks up the annotated ids in the
        // inflated layout and fails if any is missing.
        ButterKnife.bind(this);
        fm = getSupportFragmentManager();
        TabFragmentAdapter adapter = new TabFragmentAdapter(fm, buildFragments());
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments attached whichever page is shown.
        viewPager.setOffscreenPageLimit(2);
        tab.setViewPager(viewPager);
        setTitile();
    }

    private void setTitile() {
        navMainTitle.setText("我的返利券");
        navLeftImg.setVisibility(View.VISIBLE);
        navLeftTitle.setText("返回");
        navLeftTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Both ids are routed here, but only nav_left_layout has a case, which closes the activity; a
     * click on nav_right_title passes through the switch with no effect.
     */
    @OnClick({R.id.nav_left_layout, R.id.nav_right_title})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_left_layout:
                finish();
                break;
        }
    }

    /**
     * Serves a fixed list: getCount is its size, and getItem and getPageTitle index it directly.
     * Valid positions therefore run from 0 to size minus 1, and getItem hands back the pre-built
     * fragment instances rather than creating new ones.
     */
    private static class TabFragmentAdapter extends FragmentStatePagerAdapter {

        private ArrayList<FragData> fragDatas;

        public TabFragmentAdapter(FragmentManager fm, ArrayList<FragData> fragDatas) {
            super(fm);
            this.fragDatas = fragDatas;
        }

        @Override
        public Fragment getItem(int position) {
            return fragDatas.get(position).fragment;
        }

        @Override
        public int getCount() {
            return fragDatas.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragDatas.get(position).title;
        }

        static class FragData {
            public Fragment fragment;
            public String title;
            public FragData(Fragment fragment, String title) {
                this.fragment = fragment;
                this.title = title;
            }
        }
    }

    /**
     * Index 0 becomes the 我的红包券 tab and index 1 the 我的加息券 tab; the two fragments are also kept in
     * the hongbao and jiaxi fields.
     */
    private ArrayList<TabFragmentAdapter.FragData> buildFragments() {
        ArrayList<TabFragmentAdapter.FragData> frags = new ArrayList<>();

        String hongbaoStr = "我的红包券";
        hongbao = new FanliHongbaoFragment();
        frags.add(new TabFragmentAdapter.FragData(hongbao, hongbaoStr));

        String jiaxiStr = "我的加息券";
        jiaxi = new FanliJiaXiFragment();
        frags.add(new TabFragmentAdapter.FragData(jiaxi, jiaxiStr));
        return frags;
    }
}
