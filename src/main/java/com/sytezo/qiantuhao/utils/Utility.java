package com.sytezo.qiantuhao.utils;

public class Utility {

    /**
     * True for null, "" and text of blanks only.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * Masks the middle four digits of a phone number: 13812345678 gives 138****5678. A number of
     * fewer than 11 characters is returned as it is.
     */
    public static String replaceNum(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
