// Stands in for the IPS payment plugin (com.ips.p2p), which no registry serves. As a billing
// stand-in it moves no money: the result it gives back to the calling activity's onNewIntent
// says the operation was not paid.
package com.ips.p2p;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class StartPluginTools {

    private StartPluginTools() {
    }

    public static void start_p2p_plugin(String type, Activity activity, Bundle args, int requestCode) {
        Intent result = new Intent(activity, activity.getClass())
                .putExtra("operationType", args.getString("operationType"))
                .putExtra("resultCode", "unpaid")
                .putExtra("resultMsg", "未支付");
        new Handler(Looper.getMainLooper()).post(() -> new Instrumentation().callActivityOnNewIntent(activity, result));
    }
}
