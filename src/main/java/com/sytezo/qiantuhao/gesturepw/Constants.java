/*
 * Integer codes for the three states of a gesture-password point: normal, which is the initial
 * state, selected, and wrong.
 */
package com.sytezo.qiantuhao.gesturepw;

public class Constants {

    // 点的状态：正常（初始状态）
    public static final int POINT_STATE_NORMAL = 0;
    // 点的状态：选中
    public static final int POINT_STATE_SELECTED = 1;
    // 点的状态：错误
    public static final int POINT_STATE_WRONG = 2;

}
