/*
 * An empty Activity subclass that adds no behavior of its own.
 */
package com.sytezo.qiantuhao.activity;

import android.app.Activity;

public class UnlockGesturePasswordActivity extends Activity {

}
