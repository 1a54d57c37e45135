/*
 * Reads an integer operation type from the broadcast intent and dispatches it to the matching
 * WidgetManager load or refresh call, logging before each one.
 */
package com.dalritro.pipi.wallpaper.timing.operation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.dalritro.pipi.wallpaper.base.constants.Tag

import unnamed.StringCrypto
import unnamed.WidgetManager

class NotificationWidgetsBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra falls back to -1, and a value equal to none of the four ids below does
        // nothing.
        val intType = intent.getIntExtra(StringCrypto.decode(""), -1)
        if (intType == OperationType.brandNewWallpapers.id) {
            Tag.logInfo(StringCrypto.decode(""))
            WidgetManager.loadBrandNewWallpapers()
        } else if (intType == OperationType.dailyRecommendation.id) {
            Tag.logInfo(StringCrypto.decode(""))
            WidgetManager.loadDailyRecommendation()
        }else if (intType == OperationType.timeWidgets.id){
            Tag.logInfo(StringCrypto.decode(""))
            WidgetManager.refreshTimeWidgets()
        }else if (intType == OperationType.iconTimeWidgets.id){
            Tag.logInfo(StringCrypto.decode(""))
            WidgetManager.refreshIconTimeWidgets()
        }
    }
}
