/*
 * Shows the payment-result screen used when the outcome is not known. Unlike the success and
 * failure screens, it reads no order data and only wires its two controls back to the hosting
 * activity.
 */
package com.seldaro.paylib.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.seldaro.paylib.R;

public class ResultUnKnownFragment extends Fragment {
    private View view;
    private Button next_btn;
    private  ImageView title_back;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_result_unknown,null);
        title_back=(ImageView)view.findViewById(R.id.title_back);

        next_btn=(Button)view.findViewById(R.id.next_btn);
        // The back icon and the next button both call setPayResult on the host, which must
        // therefore be a PayActivity or the cast throws.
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
