/*
 * Logs each delivery and asks ShortcutsManager to pin the next queued app, showing a toast when
 * nothing was requested; unlike the manager's own receiver, it posts no event.
 */
package com.dalritro.pipi.wallpaper.theme.shortcuts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag

import unnamed.StringCrypto

/**
 * 快捷方式添加结果回调
 * 继续添加队列中的下一个
 */
class ShortcutsReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Tag.logMessage(StringCrypto.decode(""))
        if (!ShortcutsManager.pinNextShortcut()) { // 已经无结果，提示
            ToastUtils.showShort(StringCrypto.decode(""))
        }
    }
}
