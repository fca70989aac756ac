/*
 * Shows the user's unused coupons in a list. onCreateView binds the adapter to reds, attaches
 * itself to the presenter and requests the coupons of couponType(). The presenter then calls
 * HongBaoResult, which replaces the list contents and refreshes the view. Subclasses change only
 * couponType() to list another kind of coupon.
 */
package com.sytezo.qiantuhao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.socks.library.KLog;
import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.activity.HongBaoView;
import com.sytezo.qiantuhao.adapter.RewardAdapter;
import com.sytezo.qiantuhao.bean.RedBean;
import com.sytezo.qiantuhao.presenter.HongBaoPresenterlmpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的红包券, a page of FanliActivity: the user's usable red packets, from App/myTenderHongBao.
 */
public class FanliHongbaoFragment extends BaseFragment implements HongBaoView {

    /**
     * Final and changed only in place, so the list handed to the adapter stays the one that
     * HongBaoResult fills.
     */
    private final ArrayList<RedBean.Red> reds = new ArrayList<>();
    private final HongBaoPresenterlmpl presenter = new HongBaoPresenterlmpl();
    private RewardAdapter adapter;

    /**
     * The money_ty of the coupons this page lists: 0 red packets.
     */
    protected String couponType() {
        return "0";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fanli_hongbao, container, false);
        ListView list = (ListView) view.findViewById(R.id.fanli_list);
        adapter = new RewardAdapter(getContext(), reds);
        list.setAdapter(adapter);
        list.setEmptyView(view.findViewById(R.id.fanli_empty));
        // The view is attached before myTenderHongBao is called, so it is in place before any
        // reply arrives; onDestroyView detaches it again.
        presenter.attachView(this);
        Map<String, String> params = new HashMap<>();
        params.put("at", myApplication.getAccessToken());
        params.put("uid", myApplication.getUid());
        params.put("sid", myApplication.getSid());
        // Fixed filters: use_rule touzi and is_used 0, with ty set to couponType(), for example 0
        // here or 5 in FanliJiaXiFragment.
        params.put("use_rule", "touzi");
        params.put("is_used", "0");
        params.put("ty", couponType());
        presenter.myTenderHongBao(params);
        return view;
    }

    @Override
    public void HongBaoResult(RedBean bean) {
        // Clears the list before adding, so a repeated reply replaces the rows rather than
        // doubling them.
        reds.clear();
        reds.addAll(bean.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void OnNetError(Throwable tx) {
        KLog.e(tx);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }
}
