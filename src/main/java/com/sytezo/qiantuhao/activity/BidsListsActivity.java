package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;

/**
 * Category / sold-out / repaid bid lists. Callers pass Bundle extra "bundle" {title, BACK_TITLE,
 * and "classify" or a JSON array "data" of IndexBean.TjblistBean}; the title is shown. The list
 * comes with the "Loans and investing" issue.
 */
public class BidsListsActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bids_lists);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            ((TextView) findViewById(R.id.nav_main_title)).setText(bundle.getString("title"));
        }
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
    }
}
