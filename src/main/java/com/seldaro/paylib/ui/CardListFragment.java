/*
 * Lets the payer pick a bank, with one tab for card type "01" and one for "02". Each type's list
 * is fetched from the "bankList" endpoint on a worker thread and kept in its own cache. mHandler
 * turns the reply into CardInfo items, stores them and binds them if that type's tab is still
 * shown. orderInfo, shared with PayActivity, holds the current type in cardAttr, which the tabs,
 * the handler and jsView all read. Next copies the chosen bank into orderInfo and moves to the
 * card info screen.
 */
package com.seldaro.paylib.ui;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.seldaro.paylib.BankAdapter;
import com.seldaro.paylib.CardInfo;
import com.seldaro.paylib.Constants;
import com.seldaro.paylib.LibHttpClient;
import com.seldaro.paylib.OrderInfo;
import com.seldaro.paylib.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class CardListFragment extends Fragment {


    public CardListFragment() {
        // Required empty public constructor
    }

    private View view;
    private ListView list_view;
    private Button tab_left_btn;
    private Button tab_right_btn;
    private Button next_btn;
    private BankAdapter adapter;
    private OrderInfo orderInfo;
    private ProgressDialog MyDialog ;
    private boolean isPress = false;
    private ImageView title_back;

    /**
     * Per-type caches. An empty list counts as not fetched, so a type whose reply held no banks is
     * fetched again on the next switch to it.
     */
    private ArrayList<CardInfo> savingsCard;
    private ArrayList<CardInfo> credits;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_card_list, null);
        // The same OrderInfo object PayActivity holds, so the bank chosen here is seen by the next
        // fragment; the host must be PayActivity.
        orderInfo = ((PayActivity) getActivity()).orderInfo;

        title_back = (ImageView) view.findViewById(R.id.title_back);
        // Reports the order's recorded result, or cancel if none, and closes the pay screen.
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((PayActivity)getActivity()).setPayResult();
            }
        });

        savingsCard = new ArrayList<CardInfo>();
        credits = new ArrayList<CardInfo>();

        // Runs before list_view is looked up. This works because both caches were just made empty,
        // so this call always takes the fetch branch and binding waits for the reply.
        initBankList("01");
        tab_left_btn = (Button) view.findViewById(R.id.tab_left_btn);
        tab_right_btn = (Button) view.findViewById(R.id.tab_right_btn);
        orderInfo.setCardAttr("01");
        // Returns true for every event, so the button's own click handling never runs. The switch
        // happens on the first event of a touch, because it sets cardAttr to "01" and later events
        // of the same touch see no change. Example: on tab "02", ACTION_DOWN switches, and MOVE
        // and UP do nothing.
        tab_left_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(!orderInfo.getCardAttr().equals("01")){
                    tab_left_btn.setPressed(true);
                    tab_left_btn.setBackgroundResource(R.drawable.left_round_bg_p);
                    tab_right_btn.setPressed(false);
                    tab_right_btn.setBackgroundResource(R.drawable.right_round_bg_n);
                    tab_left_btn.setTextColor(getResources().getColor(R.color.app_white));
                    tab_right_btn.setTextColor(getResources().getColor(R.color.text_black));
                    initBankList("01");
                }
                return true;
            }
        });
        tab_right_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(!orderInfo.getCardAttr().equals("02")){
                    tab_left_btn.setPressed(false);
                    tab_left_btn.setBackgroundResource(R.drawable.left_round_bg_n);
                    tab_right_btn.setPressed(true);
                    tab_right_btn.setBackgroundResource(R.drawable.right_round_bg_p);
                    tab_left_btn.setTextColor(getResources().getColor(R.color.text_black));
                    tab_right_btn.setTextColor(getResources().getColor(R.color.app_white));
                    initBankList("02");
                }
                return true;
            }
        });
        // Matches the default type "01" set above.
        tab_left_btn.setPressed(true);

        list_view = (ListView) view.findViewById(R.id.list_view);
        next_btn = (Button) view.findViewById(R.id.next_btn);
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves on only if jsView found a selected bank for the current tab.
                if(jsView()){
                    ((PayActivity)getActivity()).changeFragment(Constants.CARD_INFO_FRAGMENT);
                }
            }
        });

        return view;
    }

    /**
     * Looks only at the cache for the tab on show and takes the first selected card, copying its
     * code and name into orderInfo. With none selected, or a cardAttr other than "01" or "02", it
     * toasts and returns false. List taps land in the cached objects, because bindData is given
     * the cache itself.
     */
    private boolean jsView(){
        if(orderInfo.getCardAttr().equals("01")){
            for(CardInfo c:savingsCard){
                if(c.isSelected()){
                    orderInfo.setBankCode(c.getBankCode());
                    orderInfo.setBankName(c.getBankName());
                    return true;
                }
            }
        }else if(orderInfo.getCardAttr().equals("02")){
            for(CardInfo c:credits){
                if(c.isSelected()){
                    orderInfo.setBankCode(c.getBankCode());
                    orderInfo.setBankName(c.getBankName());
                    return true;
                }
            }
        }
        Toast.makeText(getActivity(), "请选择支付银行", Toast.LENGTH_LONG).show();
        return false;
    }

    private void initBankList(String acctAttr){
        // Set first, so a reply arriving later is matched against the tab now on show.
        orderInfo.setCardAttr(acctAttr);
        // A cached list is reused with all selections cleared, so a choice is never carried over
        // when the payer switches tabs.
        if(acctAttr.equals("01") && savingsCard.size()>0){
            for(CardInfo c : savingsCard){
                c.setIsSelected(false);
            }
            bindData(savingsCard);
        }else if(acctAttr.equals("02") && credits.size()>0){
            for(CardInfo c : credits){
                c.setIsSelected(false);
            }
            bindData(credits);
        } else {
            // Cancelable, so the payer can dismiss it and leave while the request runs; mHandler
            // checks for that.
            MyDialog = ProgressDialog.show(getActivity(), null, "获取银行卡列表,请稍后...", true);
            MyDialog.setCancelable(true);
            Log.d("PayDev", "acctAttr is : " + acctAttr);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LinkedHashMap<String, String> parame = new LinkedHashMap<String, String>();
                    parame.put("sysId", orderInfo.getSysId());
                    parame.put("merchantId", orderInfo.getMerchantId());
                    // Fixed at "02" for every list request; only acctAttr varies.
                    parame.put("tranType", "02");
                    parame.put("acctAttr", acctAttr);
                    String result = LibHttpClient.post("bankList", parame);
                    Message msg = new Message();
                    // what carries the type, so the handler knows which cache to fill and whether
                    // the tab still matches.
                    msg.what = acctAttr.equals("01") ? Constants.REQUEST_SAVEINGSCARD : Constants.REQUEST_CREDITS;
                    msg.obj = result;
                    // Sent rather than handled directly, so handleMessage runs on the looper
                    // mHandler was made on, not on this worker thread.
                    mHandler.sendMessage(msg);
                }
            }).start();
        }
    }

    /**
     * Makes a fresh adapter for the given list. The click listener keeps a single selection by
     * clearing every item and marking the tapped one. Positions index the list directly, since
     * this list has no header. Example: tapping row 2 clears all flags, sets item 2 and redraws.
     */
    private void bindData(final ArrayList<CardInfo> bankCard){
        final BankAdapter adapter = new BankAdapter(getActivity(),bankCard);
        list_view.setAdapter(adapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                for(int i=0;i< bankCard.size();i++){
                    bankCard.get(i).setIsSelected(false);
                }
                bankCard.get(position).setIsSelected(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Created with the fragment, so it is bound to the looper of the thread that built the
     * fragment.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            ArrayList<CardInfo> cards = new ArrayList<CardInfo>();

            // Closed before anything else, so no path leaves the dialog up.
            MyDialog.cancel();
            // The payer cancelled the dialog and left the page before the reply came.
            if (getActivity() == null) {
                return;
            }
            try {
                final JSONObject response = new JSONObject(msg.obj.toString());
                // Only a string "200" counts as success.
                if (response.get("code").equals("200")) {
                    JSONArray result = response.getJSONArray("result");
                    // Each entry needs bankName, bankCode and bankIcon. If one is missing, the
                    // entries read before it stay in cards, and the binding below shows them
                    // without caching them.
                    for (int i = 0; i < result.length(); i++) {
                        CardInfo bc = new CardInfo();
                        bc.setBankName(result.getJSONObject(i).getString("bankName"));
                        bc.setBankCode(result.getJSONObject(i).getString("bankCode"));
                        bc.setBankIcon(result.getJSONObject(i).getString("bankIcon"));
                        bc.setIsSelected(false);
                        cards.add(bc);
                    }
                    if (msg.what == Constants.REQUEST_SAVEINGSCARD) {
                        // Assigned only after the whole array is read, so a partly read reply
                        // never reaches the cache.
                        savingsCard = cards;
                    } else {
                        credits = cards;
                    }
                }else{
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Toast.makeText(getActivity(), response.getString("msg"), Toast.LENGTH_LONG).show();
                            }catch(JSONException e){
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } catch (JSONException e) {
                if(MyDialog.isShowing()) {
                    MyDialog.cancel();
                }
                e.printStackTrace();
            }
            // Runs on every path for the tab on show; a reply for the other tab, which the payer
            // left before it came, is not bound. On an error reply or bad JSON the list is bound
            // empty and neither cache is updated.
            if (msg.what == (orderInfo.getCardAttr().equals("01") ? Constants.REQUEST_SAVEINGSCARD : Constants.REQUEST_CREDITS)) {
                bindData(cards);
            }
        }
    };
}
