/*
 * Shows the success screen of the payment flow, with merchant name, order id and amount taken from
 * the hosting PayActivity's orderInfo. The back icon and the next button both hand control back
 * through setPayResult.
 */
package com.seldaro.paylib.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldaro.paylib.OrderInfo;
import com.seldaro.paylib.R;

public class ResultSuccFragment extends Fragment{
    private OrderInfo orderInfo;
    private TextView merdchant_name;
    private TextView order_id;
    private TextView amount_money;
    private TextView pay_result_info;
    private Button next_btn;
    private View view;
    private  ImageView title_back;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_result_succ,null);
        // This is read once per view creation, so the screen shows the order values as they were
        // when the fragment built its view; the host must be a PayActivity with orderInfo set.
        orderInfo=((PayActivity)getActivity()).orderInfo;
        merdchant_name=(TextView)view.findViewById(R.id.merdchant_name);
        order_id=(TextView)view.findViewById(R.id.order_id);
        amount_money=(TextView)view.findViewById(R.id.amount_money);
        next_btn=(Button)view.findViewById(R.id.next_btn);
        pay_result_info=(TextView)view.findViewById(R.id.pay_result_info);
        // The string resource is a format pattern whose placeholder receives the order amount, the
        // same value shown below with 元 appended.
        pay_result_info.setText(String.format(getResources().getString(R.string.tarding_succ),orderInfo.getOrderAmt()));
        merdchant_name.setText(orderInfo.getMerchantName());
        order_id.setText(orderInfo.getOrderId());
        amount_money.setText(orderInfo.getOrderAmt()+"元");
        title_back=(ImageView)view.findViewById(R.id.title_back);
        // Next and back both call setPayResult, so either control closes the result the same way.
        next_btn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                ((PayActivity)getActivity()).setPayResult();
            }
        });
        title_back.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                ((PayActivity)getActivity()).setPayResult();
            }
        });

        return view;
    }
}
