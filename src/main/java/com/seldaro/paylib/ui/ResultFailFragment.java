/*
 * Shows the failure screen of the payment flow. It inflates the failure layout and fills the error
 * text from the order held by the hosting PayActivity. The back icon and the next button both end
 * the flow through that activity's setPayResult.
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

public class ResultFailFragment extends Fragment{
    private View view;
    private OrderInfo orderInfo;
    private TextView error_info;
    private Button next_btn;
    private  ImageView title_back;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_result_fail,null);
        // The host must be a PayActivity whose orderInfo is already set; otherwise the cast or the
        // later getMsg call fails.
        orderInfo=((PayActivity)getActivity()).orderInfo;
        next_btn=(Button)view.findViewById(R.id.next_btn);
        error_info=(TextView)view.findViewById(R.id.error_info);
        // The message is copied once, when the view is created.
        error_info.setText(orderInfo.getMsg());
        title_back=(ImageView)view.findViewById(R.id.title_back);
        // Back and next do the same thing.
        title_back.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                ((PayActivity)getActivity()).setPayResult();
            }
        });
        next_btn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                ((PayActivity)getActivity()).setPayResult();
            }
        });
        return view;
    }
}
