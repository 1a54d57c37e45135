/*
 * Receives broadcasts registered by DesktopIslandManager and turns them into changes of the
 * manager's shared powerConnected and charging flags, island type and bound service. Each
 * recognised action updates a flag, and some also show the binder, remove its views or switch the
 * island between the charge and date layouts.
 */
package com.dalritro.pipi.wallpaper.desktop

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.desktop.enum_class.DesktopIslandType
import unnamed.StringCrypto

/**
 * 充电相关监听
 */
class DesktopIslandBatteryReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val mgr = DesktopIslandManager
        // Every broadcast is ignored until the persisted flag read by isDismissed is set, which
        // attachActivity does through setDismissed.
        if (!mgr.isDismissed()) return
        when (intent?.action) {
            StringCrypto.decode("") -> {
                mgr.powerConnected = true
                Tag.logTag(StringCrypto.decode(""))
                mgr.syncBinder()
            }

            StringCrypto.decode("") -> {
                mgr.powerConnected = false
                Tag.logTag(StringCrypto.decode(""))
            }

            StringCrypto.decode("") -> {
                Tag.logTag(StringCrypto.decode(""))
                // 充电状态
                val isBatteryCharging = mgr.charging && !mgr.powerConnected
                // Shows the binder only for charging=true with powerConnected=false; both flags
                // true, or charging false, does nothing.
                if (isBatteryCharging) {
                    mgr.refreshBinder()
                }
            }

            StringCrypto.decode("") -> {
                mgr.charging = true
                if (!mgr.powerConnected) {
                    // switchIslandType also drops CHARGE while the overlay setting is off, so the
                    // date layout can stay up here.
                    mgr.switchIslandType(DesktopIslandType.CHARGE)  //切换充电界面
                }
            }

            StringCrypto.decode("") -> {
                mgr.charging = false
                mgr.switchIslandType(DesktopIslandType.DATE)
            }
        }
    }

}
