package com.sytezo.qiantuhao.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import java.util.regex.Pattern;

public class Tools {

    private static final Pattern URL = Pattern.compile("^https?://[^\\s/?#]+[^\\s]*$", Pattern.CASE_INSENSITIVE);

    /**
     * Same as AndroidUtils.gotoActivity(Context, Class, boolean).
     */
    public static void gotoActivity(Context context, Class<?> cls, boolean window) {
        AndroidUtils.gotoActivity(context, cls, window);
    }

    /**
     * Same as AndroidUtils.gotoActivity(Context, Class, boolean, Bundle): the bundle goes as extra
     * "bundle".
     */
    public static void gotoActivity(Context context, Class<?> cls, boolean window, Bundle bundle) {
        AndroidUtils.gotoActivity(context, cls, window, bundle);
    }

    /**
     * True for an http or https address.
     */
    public static boolean isUrl(String url) {
        return url != null && URL.matcher(url.trim()).matches();
    }

    /**
     * A dialog with the message and one button that closes it.
     */
    public static void showTipDialog(Context context, String msg) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                .show();
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Drops trailing zeros after the decimal point, and the point itself if nothing follows it:
     * "12.50" gives "12.5", "3.00" gives "3".
     */
    public static String subZeroAndDot(String s) {
        if (s != null && s.indexOf('.') > 0) {
            s = s.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return s;
    }
}
