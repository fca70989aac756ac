/*
 * Opens an escrow account in two server steps: the chosen bank card is saved with bankInfoSave,
 * and only when that answers r == 1 does bankInfoSaveResult send the name, ID card, mobile and SMS
 * code to tg_reg. The bank and province lists are requested with bankcfg at creation and kept in
 * myApplication; the bank dialog reads that list, while province and city come back from picker
 * activities through onActivityResult. A successful tg_reg records the opened account and closes
 * the screen.
 */
package com.sytezo.qiantuhao.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.OpenAccountBean;
import com.sytezo.qiantuhao.bean.ResponseBaseBean;
import com.sytezo.qiantuhao.bean.TGregBean;
import com.sytezo.qiantuhao.presenter.FYTGRegisterPresenter;
import com.sytezo.qiantuhao.presenter.FYTGRegisterPresenterImpl;
import com.sytezo.qiantuhao.utils.AndroidUtils;

import java.util.Map;

/**
 * 开通托管账户 (富友托管): the bank card (bank, province and city of its branch, number) is saved, then
 * the account is opened in the real name with the mobile's SMS code. Banks and provinces come from
 * App/bankcfg, the cities from CityListActivity. Opened by AndroidUtils.gotoAuthen (extra
 * BACK_TITLE) and by BaseFragment.
 */
public class FYTGRegisterActivity extends BaseFragmentActivity implements FYTGRegisterView {
    /**
     * Request codes for the two picker activities, matched in onActivityResult.
     */
    private static final int PROVINCE = 1;
    private static final int CITY = 2;
    private FYTGRegisterPresenter presenter;
    /**
     * Server codes, not display names: bank holds the code of the chosen bank, province and city
     * the codes returned by the pickers, while the views show the names.
     */
    private String bank = "";
    private String province = "";
    private String city = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fytg_register);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_hosted_register);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tg_mobile)).setText(myApplication.getMobile());
        presenter = new FYTGRegisterPresenterImpl();
        presenter.attachView(this);
        findViewById(R.id.tg_get_code).setOnClickListener(v -> {
            Map<String, String> map = sessionMap();
            map.put("mobile", text(R.id.tg_mobile));
            presenter.phoneCode(map);
        });
        findViewById(R.id.tg_bank).setOnClickListener(v -> chooseBank());
        findViewById(R.id.tg_province).setOnClickListener(v -> startActivityForResult(new Intent(this, ProvinceListActivity.class), PROVINCE));
        findViewById(R.id.tg_city).setOnClickListener(v -> startActivityForResult(new Intent(this, CityListActivity.class), CITY));
        findViewById(R.id.tg_submit).setOnClickListener(v -> {
            Map<String, String> map = sessionMap();
            map.put("bank", bank);
            map.put("province", province);
            map.put("city", city);
            map.put("account", text(R.id.tg_account));
            presenter.bankInfoSave(map);
        });
        // The bank list filled by this call is what chooseBank reads, so the bank picker stays
        // inert until the reply arrives.
        presenter.bankcfg(sessionMap());
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    private String text(int id) {
        return ((TextView) findViewById(id)).getText().toString().trim();
    }

    private void chooseBank() {
        // Tapping the bank row before bankcfg has answered does nothing rather than showing an
        // empty dialog.
        if (myApplication.banklist == null) {
            return;
        }
        String[] names = new String[myApplication.banklist.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = myApplication.banklist.get(i).getName();
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            // The dialog index maps back into the same banklist, so the code stored and the name
            // shown come from one entry.
            bank = myApplication.banklist.get(which).getBank();
            ((TextView) findViewById(R.id.tg_bank)).setText(names[which]);
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pickers report a choice with result code 200; a cancel or any other code leaves the
        // current choice untouched.
        if (resultCode != 200 || data == null) {
            return;
        }
        if (requestCode == PROVINCE) {
            province = data.getStringExtra("province");
            // A new province invalidates the city chosen under the old one, so the city code and
            // text are cleared; the province is also stored app-wide.
            myApplication.province = province;
            city = "";
            ((TextView) findViewById(R.id.tg_province)).setText(data.getStringExtra("provinceName"));
            ((TextView) findViewById(R.id.tg_city)).setText("");
        } else if (requestCode == CITY) {
            city = data.getStringExtra("city");
            ((TextView) findViewById(R.id.tg_city)).setText(data.getStringExtra("cityName"));
        }
    }

    /**
     * Success and failure of the SMS request look the same here: only the server's message is
     * shown.
     */
    @Override
    public void phoneCodeResult(ResponseBaseBean responseBaseBean) {
        AndroidUtils.Toast(this, responseBaseBean.getMsg());
    }

    @Override
    public void bankcfgSaveResult(OpenAccountBean openAccountBean) {
        if (openAccountBean.getR() == 1) {
            myApplication.provincelist = openAccountBean.getProvincelist();
            myApplication.banklist = openAccountBean.getBanklist();
        } else {
            AndroidUtils.Toast(this, openAccountBean.getMsg());
        }
    }

    @Override
    public void bankInfoSaveResult(ResponseBaseBean responseBaseBean) {
        // A failed card save stops the flow here, so tg_reg is never called without a saved card.
        if (responseBaseBean.getR() != 1) {
            AndroidUtils.Toast(this, responseBaseBean.getMsg());
            return;
        }
        // Second step: the personal data are read from the fields now, when the card save has
        // succeeded, not when submit was tapped.
        Map<String, String> map = sessionMap();
        map.put("_sid", myApplication.get_sid());
        map.put("realname", text(R.id.tg_name));
        map.put("idcard", text(R.id.tg_idcard));
        map.put("mobile", text(R.id.tg_mobile));
        map.put("verycode", text(R.id.tg_code));
        presenter.tg_reg(map);
    }

    @Override
    public void tg_regResult(TGregBean tgregBean) {
        AndroidUtils.Toast(this, tgregBean.getMsg());
        if (tgregBean.getR() == 1) {
            // The name and ID card are read again from the fields at this point, so edits made
            // while the requests ran are what get recorded.
            accountOpened(text(R.id.tg_name), text(R.id.tg_idcard));
            finish();
        }
    }
}
