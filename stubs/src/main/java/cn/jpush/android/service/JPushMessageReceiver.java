// Stand-in for the JPush SDK's JPushMessageReceiver (cn.jpush.android.service, not served): the base class of the
// app's receiver for push messages. No push service reaches this machine, so messages only come from a broadcast
// that a test sends itself: any broadcast to the receiver that carries JPushInterface.EXTRA_MESSAGE is handed to
// onMessage as a CustomMessage, as the SDK would hand on a custom message it received.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String text = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        if (text == null) return;
        CustomMessage message = new CustomMessage();
        message.messageId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
        message.message = text;
        message.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        onMessage(context, message);
    }

    /** A custom message arrived. */
    public void onMessage(Context context, CustomMessage customMessage) {
    }
}
