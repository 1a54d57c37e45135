/*
 * Main-thread handler that reloads device info through UserStatusManager for every message,
 * ignoring the message's contents.
 */
package com.dalritro.pipi.wallpaper.base

import android.os.Handler
import android.os.Looper
import android.os.Message
import unnamed.UserStatusManager

class PostLoginHandler(loop: Looper) : Handler(loop) {
    override fun handleMessage(msg: Message) {
        UserStatusManager.loadDeviceInfo()
    }
}
