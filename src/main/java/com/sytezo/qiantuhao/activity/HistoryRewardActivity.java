/*
 * Shows a screen with a navigation bar above a single RewardPageFragment placed in the
 * reward_content container. onCreate inflates the layout, binds the annotated fields, and only
 * then runs initView, which uses those fields. initView sets up the bar, makes the left area close
 * the screen, and adds the fragment under the same title text it shows in the bar.
 */
package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.constants.ProjectConfig;
import com.sytezo.qiantuhao.fragment.RewardPageFragment;

public class HistoryRewardActivity extends BaseFragmentActivity {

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
    @BindView(R.id.reward_content)
    FrameLayout rewardContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_reward);
        // Binding has to follow setContentView, because the lookups search the inflated layout.
        // Binding earlier would fail on the first required view.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // The back text and back icon are made visible and titled only when this config flag is
        // on. Otherwise they keep their layout visibility.
        if (ProjectConfig.IS_SHOW_BANCK_TEXT) {
            backTxt.setVisibility(View.VISIBLE);
            navLeftImg.setVisibility(View.VISIBLE);
            setACBackTitle(backTxt);
        }

        navLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere in the left navigation area simply ends the activity.
                finish();
            }
        });

        navMainTitle.setText("历史卡劵");
        String Status_Title = "历史卡劵";
        // The same title string is both the fragment argument and its tag, so findFragmentByTag
        // with this text would return it.
        RewardPageFragment fragment = RewardPageFragment.newInstance(Status_Title, "");

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after
        // state is saved. The cost is that this add may not survive a restore.
        transaction.add(R.id.reward_content, fragment, Status_Title).commitAllowingStateLoss();
        transaction.show(fragment);
    }
}
