/*
 * First pay screen: shows the order id, amount and merchant name, and lists a header row above the
 * payer's saved cards. A tap records the choice in selectIndex, with -1 for the header. Next opens
 * the bank list for the header, or opens the card info screen with the saved card's index stored
 * in orderInfo.
 */
package com.seldaro.paylib.ui;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.seldaro.paylib.BankAdapter;
import com.seldaro.paylib.CardInfo;
import com.seldaro.paylib.Constants;
import com.seldaro.paylib.OrderInfo;
import com.seldaro.paylib.R;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class PayWayFragment extends Fragment {

    private OrderInfo orderInfo;
    private View view;
    private ArrayList<CardInfo> cardInfos;
    private ListView listView;
    private BankAdapter adapter;
    private Button next_btn;
    private TextView amount_money,merdchant_name,order_id;
    private LinearLayout unionpay_layout;
    private ImageView bank_icon, title_back;
    /**
     * -1 means the header row; 0 and up index cardInfos.
     */
    private int selectIndex = -1;
    private ProgressDialog MyDialog ;


    public PayWayFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_pay_way, null);

        orderInfo = ((PayActivity)getActivity()).orderInfo;
        // The click loop allows for this list being null.
        cardInfos = ((PayActivity)getActivity()).userInfo.getCardInfos();

        title_back = (ImageView) view.findViewById(R.id.title_back);
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("AllScore", "user cancel!");
                // Goes through PayActivity's back logic, which on this screen records cancel and
                // reports it.
                getActivity().onBackPressed();
            }
        });

        order_id = (TextView) view.findViewById(R.id.order_id);
        merdchant_name = (TextView) view.findViewById(R.id.merdchant_name);
        amount_money = (TextView) view.findViewById(R.id.amount_money);
        bank_icon = (ImageView) view.findViewById(R.id.bank_icon);
        next_btn = (Button) view.findViewById(R.id.next_btn);

        listView = (ListView) view.findViewById(R.id.list_view);
        final View header = inflater.inflate(R.layout.list_header,null);
        unionpay_layout = (LinearLayout) header.findViewById(R.id.unionpay_layout);
        header.setBackgroundResource(R.drawable.press_select_way);

        adapter = new BankAdapter(getActivity(),cardInfos);
        // Added before setAdapter, so list positions are shifted by one: 0 is the header and n is
        // cardInfos[n-1].
        listView.addHeaderView(header);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for(int i=0;cardInfos!=null && i<cardInfos.size();i++){
                    cardInfos.get(i).setIsSelected(false);
                }
                if(position==0)
                {
                    header.setBackgroundResource(R.drawable.press_select_way);
                }else {
                    // Color.alpha(0xffffff) is 0, and resource id 0 clears the header's highlight.
                    header.setBackgroundResource(Color.alpha(0xffffff));
                    cardInfos.get(position - 1).setIsSelected(true);
                }
                // Example: the first saved card arrives as position 1, giving 0; the header gives
                // -1.
                selectIndex = position -1;
                adapter.notifyDataSetChanged();
            }
        });

        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header was chosen or nothing was tapped yet, so the payer goes to pick a
                // bank.
                if(selectIndex==-1){
                    ((PayActivity)getActivity()).changeFragment(Constants.CARD_LIST_FRAGMENT);
                }else{
                    ((PayActivity)getActivity()).changeFragment(Constants.CARD_INFO_FRAGMENT);
                    orderInfo.setSelectIndex(selectIndex);
                }
            }
        });

        initData();

        return view;
    }

    private void initData(){
        // These come from the server's reply, which pay copied into orderInfo.
        order_id.setText(((PayActivity)getActivity()).orderInfo.getOutOrderId());
        amount_money.setText(((PayActivity)getActivity()).orderInfo.getOrderAmt());
        merdchant_name.setText(((PayActivity) getActivity()).orderInfo.getMerchantName());
    }

}
