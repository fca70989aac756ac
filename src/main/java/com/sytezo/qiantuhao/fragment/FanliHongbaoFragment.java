package com.sytezo.qiantuhao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sytezo.qiantuhao.R;

/**
 * 我的红包券, a page of FanliActivity. The coupon list comes with the "My account" issue.
 */
public class FanliHongbaoFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fanli_hongbao, container, false);
    }
}
