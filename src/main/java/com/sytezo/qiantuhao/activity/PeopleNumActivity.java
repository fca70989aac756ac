package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;

/**
 * 投资记录 of one loan. LoanDetailActivity passes extras "bid" and BACK_TITLE. The list comes with
 * the "Loans and investing" issue.
 */
public class PeopleNumActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_num);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_people_num);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
    }
}
