/*
 * Handles taps on the operate notification's pending intents by reading an integer flag extra and
 * dispatching on which PendingIntentEnum id it matches; a missing extra reads as -1. Each handler
 * logs a tag and then changes a setting in AppSettings, and every handler except the time-switch
 * one first reports a click event through reportEvent. The sound handler also restarts
 * VideoWallpaperService after writing its settings.
 */
package com.dalritro.pipi.wallpaper.notification.operate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.core.VideoWallpaperService
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper

import unnamed.AppSettings
import unnamed.EventTracker
import unnamed.StringCrypto

class OperateNotificationBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Each branch compares against one enum id, so a flag that matches none of them is
        // ignored.
        val flag = intent.getIntExtra(StringCrypto.decode(""), -1)
        if (flag == PendingIntentEnum.Sound.id) {
            handleSound(context, intent)
        } else if (flag == PendingIntentEnum.SwitchPreview.id) {
            handleSwitchPreview()
        } else if (flag == PendingIntentEnum.TimeSwitchPreview.id) {
            handleTimeSwitchPreview()
        } else if (flag == PendingIntentEnum.LayoutBackground.id) {
            handleLayoutBackground()
        }
    }

    private fun handleLayoutBackground() {
        Tag.logTag(StringCrypto.decode(""))
        reportEvent(StringCrypto.decode(""))
        AppSettings.toggleLayoutBackground()

    }


    private fun handleSound(context: Context, intent: Intent) {
        Tag.logTag(StringCrypto.decode(""))
        reportEvent(StringCrypto.decode(""))
        // The extra carries the sound state at tap time, so true leads to turning sound off. In
        // both branches the auto-set flag ends up as the opposite of the new sound state.
        val isSound = intent.getBooleanExtra(StringCrypto.decode(""), false)
        if (isSound) {
            //关闭声音
            WallPaperModuleHelper.setAutoSetEnabled(true)
            AppSettings.setSoundEnabled(false)
            // The service is started only after both settings are written, so any reads it makes
            // of them come after the writes.
            VideoWallpaperService.startService(context)
        } else {
            //开启声音
            WallPaperModuleHelper.setAutoSetEnabled(false)
            AppSettings.setSoundEnabled(true)
            VideoWallpaperService.startService(context)
        }
    }

    private fun handleTimeSwitchPreview() {
        Tag.logTag(StringCrypto.decode(""))
        AppSettings.toggleTimeSwitchPreview()
    }

    private fun handleSwitchPreview() {
        Tag.logTag(StringCrypto.decode(""))
        reportEvent(StringCrypto.decode(""))
        AppSettings.toggleSwitchPreview()
    }

    /**
     * The source, page and event type are fixed here, so only eventValue differs between callers.
     */
    private fun reportEvent(value: String) {
        EventTracker.reportClickAction(
            StringCrypto.decode(""),
            EventTracker.computeShowEventParams(
                source = StringCrypto.decode(""),
                pageId = StringCrypto.decode(""),
                eventType = StringCrypto.decode(""), eventValue = value
            )
        )
    }

}
