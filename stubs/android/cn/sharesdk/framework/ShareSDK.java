// Stands in for ShareSDK (cn.sharesdk.framework), which no registry serves: there is no share
// service to set up.
package cn.sharesdk.framework;

import android.content.Context;

public final class ShareSDK {

    private ShareSDK() {
    }

    public static void initSDK(Context context) {
    }
}
