// Stands in for the KLog logging library (com.socks.library), which no registry serves:
// the calls the app makes, logged through android.util.Log; init(false) silences them.
package com.socks.library;

import android.util.Log;

public final class KLog {

    private static final String TAG = "KLog";
    private static boolean show = true;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        show = isShowLog;
    }

    public static void e(Object msg) {
        if (!show) {
            return;
        }
        if (msg instanceof Throwable) {
            Log.e(TAG, String.valueOf(msg), (Throwable) msg);
        } else {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void e(String tag, Object... msgs) {
        if (!show) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (Object m : msgs) {
            sb.append(sb.length() == 0 ? "" : " ").append(m);
        }
        Log.e(tag, sb.toString());
    }
}
