package com.sytezo.qiantuhao.utils;

import android.widget.TextView;

public class StringUtil {

    /**
     * The text of a TextView or EditText as a String, never null.
     */
    public static String getTextString(TextView view) {
        CharSequence text = view.getText();
        return text == null ? "" : text.toString();
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
