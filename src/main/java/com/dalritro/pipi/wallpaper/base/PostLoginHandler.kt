package com.dalritro.pipi.wallpaper.base

import android.os.Handler
import android.os.Looper
import android.os.Message
import unnamed.UserSettings

class PostLoginHandler(loop: Looper) : Handler(loop) {
    override fun handleMessage(msg: Message) {
        UserSettings.bodyType()
    }
}
