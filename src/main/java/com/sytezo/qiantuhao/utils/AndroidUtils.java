/*
 * Static helpers that open screens and read facts about the app and the device. The navigation
 * helpers build an explicit Intent, mostly flagged FLAG_ACTIVITY_NO_ANIMATION, start it, then may
 * apply their own transition. That transition casts the Context to Activity, so callers must pass
 * an Activity whenever an animation is applied. isLogin reads a stored flag and opens the login or
 * register screen itself when the flag is false, so calling it as a guard also navigates. The
 * metadata, version-name and MAC lookups return fixed fallback strings on the failures they catch.
 */
package com.sytezo.qiantuhao.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.activity.AuthenticationActivity;
import com.sytezo.qiantuhao.activity.FYTGRegisterActivity;
import com.sytezo.qiantuhao.activity.LoginActivity;
import com.sytezo.qiantuhao.activity.RegisterActivity;
import com.sytezo.qiantuhao.activity.TGRegistActivity;
import com.sytezo.qiantuhao.constants.ProjectConfig;
import com.socks.library.KLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class AndroidUtils {

    /**
     * 判断跳转登录还是注册页面
     *
     * @param context
     */
    public static void gotoLoginActivity(Context context) {
        // A LOGIN_OR_REGIST of exactly 1 opens LoginActivity, and any other value opens
        // RegisterActivity. The slide-up transition after either branch always casts context to
        // Activity, so a non-Activity context throws ClassCastException.
        if (ProjectConfig.LOGIN_OR_REGIST == 1) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            context.startActivity(new Intent(context, RegisterActivity.class));
        }
        ((Activity) context).overridePendingTransition(R.anim.enter_slide_up, R.anim.enter_hold_view);
    }

    /**
     * 判断是否登录
     *
     * @param context
     */
    public static boolean isLogin(Context context) {
        // Returns true when the stored loginState is set. Otherwise it starts the login or
        // register screen before returning false, so the caller only has to abandon its own
        // action.
        boolean b = true;
        boolean loginState = PreferencesUtils.getBoolean(context, "loginState");
        if (!loginState) {
            AndroidUtils.gotoLoginActivity(context);
            b = false;
        }
        return b;
    }

    public static Object borrowDecimal(Object borrow) {
        // Any object works whose string form parses as a double. Other input throws
        // NumberFormatException, and so does null, because String.valueOf turns it into "null".
        Double value = Double.parseDouble(String.valueOf(borrow));
        // Pattern "0.00" keeps one integer digit: 1234.5 gives "1234.50", 0.5 gives "0.50".
        DecimalFormat df = new DecimalFormat("0.00");
        // When decimal is false this returns the formatted String, and when true it returns the
        // original object, so the runtime type of the result varies. The parse above runs in both
        // cases, so bad input throws even when the formatted value goes unused.
        return !ProjectConfig.decimal ? df.format(value) : borrow;
    }

    /**
     * 判断是否认证
     *
     * @param context
     */
    public static boolean isRenZheng(Context context) {
        return PreferencesUtils.getBoolean(context, "shifouyirenzheng");
    }

    /**
     * 跳转认证页面
     *
     * @param context
     * @param backTitle
     * @param window    是否开启切换动画
     */
    public static void gotoAuthen(Context context, String backTitle, boolean window) {
        Intent intent = new Intent();
        // The isPayType string picks the target. Two specific values map to TGRegistActivity and
        // FYTGRegisterActivity, and every other value maps to AuthenticationActivity.
        if (ProjectConfig.isPayType.equals("环迅")) {
            intent.setClass(context, TGRegistActivity.class);
        } else if (ProjectConfig.isPayType.equals("富友托管")) {
            intent.setClass(context, FYTGRegisterActivity.class);
        } else {
            intent.setClass(context, AuthenticationActivity.class);
        }
        // backTitle travels under the key BACK_TITLE, the same key the first gotoActivity overload
        // uses.
        intent.putExtra("BACK_TITLE", backTitle);
        // NO_ANIMATION suppresses the system transition. When window is true,
        // overridePendingTransition then applies the right-to-left slide, which needs context to
        // be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
        if (window) {
            ((Activity) context).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
    }

    /**
     * 跳转页面
     *
     * @param context
     * @param backTitle
     * @param window    是否开启切换动画
     */
    public static void gotoActivity(Context context, Class<?> activity, String backTitle, boolean window) {
        // Works the same way as gotoAuthen, but the caller chooses the target class.
        Intent intent = new Intent(context, activity);
        intent.putExtra("BACK_TITLE", backTitle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
        if (window) {
            ((Activity) context).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
    }

    /**
     * 跳转页面
     *
     * @param context
     * @param cls
     */
    public static void gotoActivity(Context context, Class<?> cls, boolean window) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
        if (window) {
            ((Activity) context).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
    }

    /**
     * 跳转页面
     *
     * @param context
     * @param cls
     */
    public static void gotoActivity(Context context, Class<?> cls, boolean window, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The bundle is nested as one extra under the key "bundle", so the target must read it
        // with getBundleExtra("bundle") rather than from the intent's top-level extras.
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
        if (window) {
            ((Activity) context).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
    }

    /**
     * 自定义toast（屏幕中间显示）
     *
     * @param context 调用Toast的context
     * @param content 显示内容
     */
    public static void Toast(Context context, String content) {
        // Gravity CENTER with zero offsets shows the toast mid-screen instead of at the default
        // bottom position.
        Toast toastStart = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        toastStart.setGravity(Gravity.CENTER, 0, 0);
        toastStart.show();
    }

    /**
     * 获取应用的包名
     * return 包名
     */
    public static String getPackageName(Context context) {

        String packageName = context.getPackageName();
        // KLog.e logs the package name at error level on every call.
        KLog.e(packageName);
        return packageName;
    }


    /**
     * 获取应用程序 meta-data 里面指定的属性值val
     *
     * @param ctx     Context
     * @param metaKey AndroidMainFest参数属性值
     * @return meta-data 属性值
     */
    public static String getAppMetaData(Context ctx, String metaKey) {
        // A null context or an empty key returns the same "kong" as a missing entry, so callers
        // cannot tell these cases apart.
        if (ctx == null || TextUtils.isEmpty(metaKey)) {
            return "kong";
        }
        String metaValue = "kong";
        try {
            PackageManager pm = ctx.getPackageManager();
            if (pm != null) {
                ApplicationInfo ai = pm.getApplicationInfo(
                        ctx.getPackageName(), PackageManager.GET_META_DATA);
                // Bundle.getString returns null both for absent keys and for values that are not
                // strings, such as an integer meta-data value, and those cases keep "kong" too.
                if (ai != null && ai.metaData != null
                        && ai.metaData.getString(metaKey) != null) {
                    metaValue = ai.metaData.getString(metaKey);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
        return metaValue;
    }

    /**
     * 获得应用的版本号
     *
     * @return
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            // Flags 0 ask for basic package info only. A null versionName is mapped to "", and any
            // exception is logged and also yields "".
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null) {
                versionName = "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    /**
     * get device mac address
     */
    public static String mac(Context context) {
        // Tries three sources in order and keeps the first non-empty result: the wlan0 address
        // file, the eth0 address file, then the Wi-Fi connection info. File text is kept as read,
        // so it includes any line ending stored in the file.
        String mac = null;

        try {
            File file = new File("sys/class/net/wlan0/address");
            if ((null != file) && file.exists()) {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream("sys/class/net/wlan0/address");
                    // A single read of at most 8192 bytes. The decoded text is used only when at
                    // least one byte came back.
                    byte[] buffer = new byte[8192];
                    int byteCount = fis.read(buffer);
                    if (byteCount > 0) {
                        mac = new String(buffer, 0, byteCount, "utf-8");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (null != fis) {
                        fis.close();
                    }
                }
            }

            if (TextUtils.isEmpty(mac)) {
                // Reached only when wlan0 gave nothing. No exists() check is made here, so a
                // missing file makes FileInputStream throw, and the IOException catch below leaves
                // mac empty.
                file = new File("sys/class/net/eth0/address");
                if (null != file) {
                    FileInputStream fis = null;
                    try {
                        fis = new FileInputStream("sys/class/net/eth0/address");
                        byte[] buffer = new byte[8192];
                        int byteCount = fis.read(buffer);
                        if (byteCount > 0) {
                            mac = new String(buffer, 0, byteCount, "utf-8");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (null != fis) {
                            fis.close();
                        }
                    }
                }
            }// end if

            if (TextUtils.isEmpty(mac)) {
                // The last source. An exception from any step above lands in the outer catch, and
                // mac keeps whatever value it held.
                WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifi.getConnectionInfo();
                mac = info.getMacAddress();
            }// end if

        }// end try
        catch (Exception e) {
            e.printStackTrace();
        }

        // Only null is replaced. A non-null empty value from the Wi-Fi lookup would be returned
        // unchanged.
        if (null == mac) {
            mac = "0000-not-found-0000";
        }

        return mac;
    }
}
