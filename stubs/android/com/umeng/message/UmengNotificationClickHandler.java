// Stands in for the Umeng push SDK (com.umeng.message): what the app does when a notification
// is tapped; PushAgent.notificationClicked hands the message to it.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
