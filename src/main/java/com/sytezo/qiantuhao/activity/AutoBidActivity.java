/*
 * Reads and saves the user's auto-bid settings through the one URLConstants.autobid endpoint:
 * onCreate sends only the session params, save sends them plus the form's values. Both replies
 * arrive in httpOnSuccess, which toasts any message and, when r is 1, refills the form from the
 * reply's item, so after a save the form shows what the server returned rather than what was
 * typed.
 */
package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.AutoBidBean;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.DataParser;

import org.json.JSONObject;

/**
 * 自动投标: shows the user's auto-bid settings and saves them on the server, which answers both
 * with the settings it holds. Opened from the account grid with extra BACK_TITLE.
 */
public class AutoBidActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_bid);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_auto_bid);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
        findViewById(R.id.auto_save).setOnClickListener(v -> save());
        loadDataUtil.loadData(URLConstants.autobid, sessionParams());
    }

    private void save() {
        RequestParams params = sessionParams();
        // The checkbox goes as "1" or "0".
        params.put("isjihuo", ((CheckBox) findViewById(R.id.auto_open)).isChecked() ? "1" : "0");
        // Any checked id other than auto_type_balance, including no selection at all, sends
        // tender_type "1".
        params.put("tender_type", ((RadioGroup) findViewById(R.id.auto_type)).getCheckedRadioButtonId() == R.id.auto_type_balance ? "2" : "1");
        // Text fields go trimmed and otherwise unchecked: an empty field sends an empty string,
        // and nothing here tests that the values are numbers or that a first value is not above
        // its last.
        params.put("money", text(R.id.auto_money));
        params.put("min_money", text(R.id.auto_min_money));
        params.put("apr_first", text(R.id.auto_apr_first));
        params.put("apr_last", text(R.id.auto_apr_last));
        params.put("timelimit_month_first", text(R.id.auto_month_first));
        params.put("timelimit_month_last", text(R.id.auto_month_last));
        params.put("timelimit_day_first", text(R.id.auto_day));
        loadDataUtil.loadData(URLConstants.autobid, params);
    }

    private String text(int id) {
        return ((TextView) findViewById(id)).getText().toString().trim();
    }

    private void show(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void httpOnSuccess(String url, int statusCode, JSONObject response) {
        super.httpOnSuccess(url, statusCode, response);
        // The base class sees every reply first; only autobid replies are read here.
        if (!URLConstants.autobid.equals(url)) {
            return;
        }
        AutoBidBean bean = new AutoBidBean();
        // A parse failure is printed and not rethrown, and the bean is read anyway.
        try {
            DataParser.parseJSONObject(response, bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The message is toasted whether r is 1 or not, so a successful save's reply text shows
        // too.
        if (!bean.getMsg().isEmpty()) {
            AndroidUtils.Toast(this, bean.getMsg());
        }
        // On any r other than 1 the form keeps what the user typed.
        if (bean.getR() != 1) {
            return;
        }
        AutoBidBean.Item item = bean.getItem();
        // isjihuo "1" checks the box and tender_type "2" picks auto_type_balance; any other value,
        // null included, gives an unchecked box and auto_type_money.
        show(R.id.auto_total, item.getTotseqjing());
        ((CheckBox) findViewById(R.id.auto_open)).setChecked("1".equals(item.getIsjihuo()));
        ((RadioGroup) findViewById(R.id.auto_type)).check("2".equals(item.getTender_type()) ? R.id.auto_type_balance : R.id.auto_type_money);
        show(R.id.auto_money, item.getMoney());
        show(R.id.auto_min_money, item.getMin_money());
        show(R.id.auto_apr_first, item.getApr_first());
        show(R.id.auto_apr_last, item.getApr_last());
        show(R.id.auto_month_first, item.getTimelimit_month_first());
        show(R.id.auto_month_last, item.getTimelimit_month_last());
        show(R.id.auto_day, item.getTimelimit_day_first());
    }
}
