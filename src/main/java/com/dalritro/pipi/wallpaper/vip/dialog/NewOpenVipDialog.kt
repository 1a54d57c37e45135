/*
 * Collects an activity, an optional EventHelper and an Int callback, then builds an OpenVipDialog
 * whose ResultCallback2 reduces the outcome to a flag: onSuccess passes 1 and onFailure passes 0,
 * whatever value either one receives.
 */
package com.dalritro.pipi.wallpaper.vip.dialog

import android.app.Activity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.detail.elment.OpenVipDialog
import unnamed.ResultCallback2

/** Builds the open-VIP dialog; its callback gets 1 when the user paid, 0 when not. */
class NewOpenVipDialog {

    class Builder(private val activity: Activity) {
        private var helper: EventHelper? = null
        /**
         * Defaults to a no-op, so building without setCallback drops the result.
         */
        private var callback: (Int) -> Unit = {}

        fun setHelper(helper: EventHelper) {
            this.helper = helper
        }

        fun setCallback(callback: (Int) -> Unit) {
            this.callback = callback
        }

        fun build(): OpenVipDialog = OpenVipDialog(activity, object : ResultCallback2<Int, Int> {
            override fun onSuccess(t: Int) {
                callback(1)
            }

            override fun onFailure(e: Int) {
                callback(0)
            }
        }, helper)
    }
}
