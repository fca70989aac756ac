package com.sytezo.qiantuhao.fragment;

/**
 * 我的加息券, a page of FanliActivity: the user's usable interest coupons.
 */
public class FanliJiaXiFragment extends FanliHongbaoFragment {

    /**
     * 5: interest coupons, whose money is a rate.
     */
    @Override
    protected String couponType() {
        return "5";
    }
}
