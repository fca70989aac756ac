package com.sytezo.qiantuhao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sytezo.qiantuhao.bean.UserBean;

/**
 * The app's settings and login data, kept in one SharedPreferences file. A string that was never
 * written reads as "".
 */
public class PreferencesUtils {

    private static final String PREFERENCE_NAME = "qiantuhao";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    /**
     * Stores the access token with the time it was fetched and its lifetime in seconds.
     */
    public static void putTokenMsg(Context context, String token, long time, Long expiresIn) {
        prefs(context).edit()
                .putString("token", token)
                .putLong("token_time", time)
                .putLong("expires_in", expiresIn == null ? 0L : expiresIn)
                .commit();
    }

    /**
     * The stored login: uid, sid and user name ("" when nobody has logged in).
     */
    public static UserBean getLoginMsg(Context context) {
        UserBean bean = new UserBean();
        bean.setUid(getString(context, "uid"));
        bean.setSid(getString(context, "sid"));
        bean.setUserName(getString(context, "username"));
        return bean;
    }
}
