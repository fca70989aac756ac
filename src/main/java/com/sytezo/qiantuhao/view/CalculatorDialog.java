/*
 * A dialog fragment that estimates the interest on an investment amount. newInstance stores the
 * rate, period, day count and repayment style in the arguments. onCreateView creates the presenter
 * and attaches this fragment as its view. onViewCreated fills the labels, requests an estimate for
 * 10000, and requests another on every edit of the amount field. prospectiveEarnings writes the
 * returned total into the result label, and onDestroy detaches the presenter; the other BidView
 * callbacks do nothing here.
 */
package com.sytezo.qiantuhao.view;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.activity.BidView;
import com.sytezo.qiantuhao.bean.BuyBean;
import com.sytezo.qiantuhao.bean.LixiBean;
import com.sytezo.qiantuhao.bean.LoanDetailBean;
import com.sytezo.qiantuhao.bean.MyInfoBean;
import com.sytezo.qiantuhao.bean.RedBean;
import com.sytezo.qiantuhao.bean.ResponseBaseBean;
import com.sytezo.qiantuhao.constants.Constants;
import com.sytezo.qiantuhao.presenter.BidPresenter;
import com.sytezo.qiantuhao.presenter.BidPresenterImpl;
import com.sytezo.qiantuhao.utils.Tools;
import com.sytezo.qiantuhao.utils.Utility;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class CalculatorDialog extends DialogFragment implements BidView {
    private BidPresenter presenter;
    private TextView qxshuTextView;
    private TextView sylvTextView;
    private EditText tJinEditText;
    private TextView ygjine;

    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * days above 0 marks a day-based term. With 0 or less, period is shown as months, and days is
     * left out of the request.
     */
    public static CalculatorDialog newInstance(double apr,double period,int days,String style) {
        CalculatorDialog frag = new CalculatorDialog();
        Bundle args = new Bundle();
        args.putInt("days", days);
        args.putDouble("apr", apr);
        args.putDouble("period", period);
        args.putString("style", style);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new BidPresenterImpl();
        presenter.attachView(this);
        return inflater.inflate(R.layout.shouyi_jisuan, container);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Rebuilds the parameters from the arguments on every call. apr and period go out as double
     * strings, so an apr of 8 is sent as "8.0", and days is added only when positive.
     */
    private void getLixi(String account) {
        Map<String, String> map = new HashMap<>();
        map.put("at", Constants.ONLINE.AT);
        map.put("sid", Constants.ONLINE.SID);
        map.put("account", account);
        map.put("style", getArguments().getString("style"));
        map.put("apr", String.valueOf(getArguments().getDouble("apr", 0)));
        int days = getArguments().getInt("days", 0);
        if (days > 0) {
            map.put("days", String.valueOf(days));
        }
        map.put("period", String.valueOf(getArguments().getDouble("period", 0)));
        // The reply comes back through prospectiveEarnings, which updates ygjine.
        presenter.prospectiveEarnings(map);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);


        sylvTextView = ButterKnife.findById(view, R.id.jisuan_shouyilv);
        qxshuTextView = ButterKnife.findById(view, R.id.jisuan_qixian_shu);
        tJinEditText = ButterKnife.findById(view, R.id.tjine);
        ygjine = ButterKnife.findById(view, R.id.ygjine);


        double apr = getArguments().getDouble("apr", 0);
        double period = getArguments().getDouble("period", 0);
        int days = getArguments().getInt("days", 0);
        // The first estimate is always for 10000, whatever the amount field holds.
        getLixi("10000");
        sylvTextView.setText(apr + "%");
        // A day-based period is printed as a raw double, so 30 shows as "30.0天". A month period
        // first passes through Tools.subZeroAndDot before "个月" is appended.
        if (days > 0) {
            qxshuTextView.setText(period + "天");
        } else {
            qxshuTextView.setText(Tools.subZeroAndDot("" + period) + "个月");
        }

        tJinEditText.setOnTouchListener(new View.OnTouchListener() {
            // 0 1 2 3代表方向  实际是一个数组   左上右下
            final int DRAWABLE_LEFT = 0;
            final int DRAWABLE_TOP = 1;
            final int DRAWABLE_RIGHT = 2;
            final int DRAWABLE_BOTTOM = 3;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch at or right of the field's right edge minus the right drawable's width
                // counts as a tap on that drawable. The layout must give the field a right
                // compound drawable, since its bounds are read on every touch.
                if (event.getX() >= tJinEditText.getRight() - tJinEditText
                        .getCompoundDrawables()[DRAWABLE_RIGHT].getBounds()
                        .width()) {

                    // Clearing the text fires afterTextChanged, which resets the label to "0.00元"
                    // without sending a request.
                    tJinEditText.setText("");
                }
                // Returning false lets the EditText still handle the touch, such as placing the
                // cursor.
                return false;
            }
        });
        tJinEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

                if (!Utility.isEmpty(tJinEditText.getText().toString())
                        && !".".equals(tJinEditText.getText().toString().trim())) {
                    // A lone "." (all the decimal field takes that is not a number) counts as
                    // empty. The amount is resent as a double string, so "500" goes out as
                    // "500.0", with one request per text change.
                    double money = Double.parseDouble(tJinEditText.getText()
                            .toString().trim());
                    getLixi(String.valueOf(money));

                } else {
                    // An empty field, or a lone ".", resets the estimate locally without sending
                    // a request.
                    ygjine.setText("0.00元");
                }
            }
        });
    }

    @Override
    public void getBInfoResult(LoanDetailBean.Item response) {

    }

    @Override
    public void HongBaoResult(RedBean response) {

    }

    @Override
    public void prospectiveEarnings(LixiBean response) {
        // df rounds interest_total to two decimals before "元" is appended.
        ygjine.setText(df.format(response.getAll().getInterest_total()) + "元");
    }

    @Override
    public void myInfoResult(MyInfoBean myAccount) {

    }

    @Override
    public void bidImgCodeReslut(ResponseBaseBean response) {

    }

    @Override
    public void tenderReslut(BuyBean response) {

    }
}
