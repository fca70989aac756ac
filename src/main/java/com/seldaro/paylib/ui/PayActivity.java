/*
 * Hosts the payment screens in the pay_fragment container, starting from the pay way screen with
 * the order and user read from the intent AllScorePayTask built. Fragments share orderInfo and
 * userInfo through this activity and move between screens with changeFragment, which also records
 * the screen index that back handling relies on. setPayResult sends the final result to the caller
 * through AllScorePayTask's static handler and closes the activity.
 */
package com.seldaro.paylib.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Message;
import android.widget.LinearLayout;

import com.seldaro.paylib.Constants;
import com.seldaro.paylib.OrderInfo;
import com.seldaro.paylib.R;
import com.seldaro.paylib.UserInfo;

public class PayActivity extends Activity {

    /**
     * Must mirror the fragment on show; changeFragment and onBackPressed keep it in step.
     */
    private int mFragmentindex = Constants.PAY_WAY_FRAGMENT;
    LinearLayout pay_fragment;
    private FragmentManager fragmentManager;
    protected OrderInfo orderInfo;
    protected UserInfo userInfo;
    /**
     * The caller's name and ID card for real-name orders, kept so they can be restored when the
     * payer backs out of a card screen.
     */
    private String fullName,idCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);

        orderInfo = (OrderInfo) getIntent().getSerializableExtra("ORDER_INFO");
        userInfo = (UserInfo) getIntent() .getSerializableExtra("USER_INFO");

        if(orderInfo.isRealPay()){
            fullName = orderInfo.getFullName();
            idCard = orderInfo.getIdCard();
        }

        pay_fragment = (LinearLayout) findViewById(R.id.pay_fragment);
        fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new PayWayFragment();
        // Added without a back stack entry, so the back stack counts only screens opened later.
        fragmentTransaction.add(R.id.pay_fragment, fragment);
        fragmentTransaction.commit();
    }

    public void changeFragment(int fragmentIndex){
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = null;
        mFragmentindex = fragmentIndex;
        switch (fragmentIndex){
            case Constants.PAY_WAY_FRAGMENT:fragment = new PayWayFragment();
                break;
            case Constants.CARD_LIST_FRAGMENT:fragment = new CardListFragment();
                break;
            case Constants.CARD_INFO_FRAGMENT:fragment = new CardInfoFragment();
                break;
            case Constants.RESULT_FAIL_FRAGMENT:fragment = new ResultFailFragment();
                break;
            case Constants.RESULT_SUCC_FRAGMENT:fragment = new ResultSuccFragment();
                break;
            case Constants.RESULT_UNKNOWN_FRAGMENT:fragment = new ResultUnKnownFragment();
                break;
            default:
                break;
        }
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.pay_fragment, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Sends the recorded result, or cancel when none is recorded. Example: the back arrow on the
     * card list before any payment gives cancel.
     */
    protected void setPayResult(){
        Message msg = Message.obtain();
        if(orderInfo.getPayResutl()==null){
            msg.obj = Constants.PAY_RESULT_CANCEL;
        }else{
            msg.obj = orderInfo.getPayResutl();
        }
        AllScorePayTask.handler.handleMessage(msg);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Once a result is recorded, back does nothing; on a result screen with none recorded it
        // also does nothing.
        if(orderInfo.getPayResutl()==null) {
            if (mFragmentindex == Constants.PAY_WAY_FRAGMENT) {
                orderInfo.setPayResult(Constants.PAY_RESULT_CANCEL);
                setPayResult();
            } else if (mFragmentindex == Constants.CARD_LIST_FRAGMENT || mFragmentindex == Constants.CARD_INFO_FRAGMENT) {
                // The back stack count tells which screen remains after popping. Pay way, card
                // list, card info gives 2 entries, so back shows the card list. One entry means
                // pay way is next, whether it came from the card list or went straight to card
                // info from a saved card.
                mFragmentindex = fragmentManager.getBackStackEntryCount() > 1 ? Constants.CARD_LIST_FRAGMENT : Constants.PAY_WAY_FRAGMENT;
                super.onBackPressed();
                // Clears what the payer typed, so reopening a card screen starts blank.
                orderInfo.setCardNo("");
                orderInfo.setValidDate("");
                orderInfo.setCvv2("");
                orderInfo.setMobile("");
                if(!orderInfo.isRealPay()) {
                    orderInfo.setFullName("");
                    orderInfo.setIdCard("");
                }else{
                    orderInfo.setFullName(fullName);
                    orderInfo.setIdCard(idCard);
                }
                // -1 is PayWayFragment's value for no saved card.
                orderInfo.setSelectIndex(-1);
            }
        }
    }

}
