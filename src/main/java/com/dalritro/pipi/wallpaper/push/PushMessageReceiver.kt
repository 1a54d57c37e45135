/*
 * Passes the text of each custom push message to PushNotificationCustomManager, which shows it in
 * the custom notification.
 */
package com.dalritro.pipi.wallpaper.push

import android.content.Context
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.service.JPushMessageReceiver

/**
 * 推送的自定义消息交给自定义通知栏显示
 */
class PushMessageReceiver : JPushMessageReceiver() {
    /**
     * Only the message body is forwarded; the other fields of the CustomMessage are not used here.
     */
    override fun onMessage(context: Context, customMessage: CustomMessage) {
        PushNotificationCustomManager.onMessage(context, customMessage.message)
    }
}
