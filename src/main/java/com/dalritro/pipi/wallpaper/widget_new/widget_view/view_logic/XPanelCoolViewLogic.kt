/*
 * Drives one home-screen panel widget's view tree from a device status snapshot and from user
 * colour and alpha choices. bind must run first: it stores the root view and gathers its
 * TextViews, and every update method returns early while no root is bound. refresh reads a
 * StorageConfig and passes it through the battery, storage, cellular, wifi, bluetooth and
 * brightness updaters. Each on/off updater writes its state into the title view's tag, and
 * updateTextColor reads that tag later so that switched-off titles keep the inactive colour.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.DeviceUtils
import com.prirara.mfmmbz.R
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.dalritro.pipi.wallpaper.R as WallpaperR
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.ImageWidgetHelper
import unnamed.StorageConfig
import unnamed.StringCrypto
import unnamed.TextColorApplier
import unnamed.WidgetInfo

/**
 * widgetInfo is replaced on every bind, and its code decides which sections refresh and the
 * bluetooth and brightness updaters touch.
 */
class XPanelCoolViewLogic(
    private var widgetInfo: WidgetInfo,
) {
    var rootView: View? = null
    /**
     * Filled by bind and read only by updateTextColor, so it holds whatever TextViews the last
     * bound root contained.
     */
    private val textViews = mutableListOf<TextView>()

    /**
     * Both colours are parsed once at construction and shared by every on/off updater and by the
     * text-colour fallback.
     */
    private val activeColor = Color.parseColor(StringCrypto.decode(""))
    private val inactiveColor = Color.parseColor(StringCrypto.decode(""))

    fun bind(view: View, info: WidgetInfo) {
        rootView = view
        // Clearing first keeps a rebind from adding the new views on top of those of an earlier
        // root.
        textViews.clear()
        val list = mutableListOf<TextView>()
        ImageWidgetHelper.collectTextViews(view, list)
        textViews += list
        widgetInfo = info
    }

    /**
     * A fresh status is fetched on each call, so the shown values reflect the moment of the call
     * and not bind time.
     */
    fun refresh() {
        val status = NewAppWidgetManager.getDeviceStatus()
        updateBatteryAndStorage(status)
        updateCellular(status)
        updateWifi(status)
        updateBluetooth(status)
        updateBrightness(status)
        val root = rootView ?: return
        // Only the two codes listed here get the system and device labels; other variants leave
        // those views untouched.
        if (widgetInfo.code == WidgetType.XPanel_Cool_42.code || widgetInfo.code == WidgetType.XPanel_Cool_44.code) {
            root.findViewById<TextView>(WallpaperR.id.tvSystemType).text = ImageWidgetHelper.getRomVersionName()
            root.findViewById<TextView>(WallpaperR.id.tvDeviceType).text = DeviceUtils.getModel()
        }
    }

    fun updateBackgroundAlpha(alpha: Int) {
        val root = rootView ?: return
        root.findViewById<ImageView>(R.id.ivBg)?.let {
            AlphaApplier.applyAlpha(it, alpha)
        }
    }

    fun updateBackgroundColor(bean: BackgroundColorChoose) {
        val root = rootView ?: return
        val context = root.context
        val imageView = root.findViewById<ImageView>(R.id.ivBg) ?: return
        // The lambda sets a fixed mipmap background; whether and when it runs is up to
        // BackgroundColorApplier.
        BackgroundColorApplier.applyBackground(context, imageView, bean) {
            imageView.setBackgroundResource(WallpaperR.mipmap.bg_widget_xpanel_cool_22_2)
        }
    }

    fun updateTextColor(bean: ColorBean) {
        textViews.forEach { tv ->
            val skipIds = listOf(
                WallpaperR.id.tvWifiTitle,
                WallpaperR.id.tvRemainingBattery,
                WallpaperR.id.tvCellularTitle,
                WallpaperR.id.tvBluetoothTitle
            )
            // The title tags are set by the cellular, wifi and bluetooth updaters. A title tagged
            // true is recoloured, one tagged false is skipped, and an untagged one (null, before
            // any refresh) is recoloured too, since null is not false.
            if (tv.id in skipIds) {
                // the battery label and switched-off status titles keep their own colour
                if (tv.id == WallpaperR.id.tvRemainingBattery || tv.tag == false) return@forEach
            }
            TextColorApplier.applyTextColor(tv, bean) {
                tv.setTextColor(activeColor)
            }
        }
    }

    fun resolveTextColor(bean: ColorBean): Int {
        // A disabled choice falls back to activeColor, matching the fallback that updateTextColor
        // passes to TextColorApplier.
        return if (bean.disable) activeColor else bean.color
    }

    fun updateBatteryAndStorage(status: StorageConfig) {
        val root = rootView ?: return
        // gridColumnsValue serves as a 0–100 battery figure, both as the drawable level and as the
        // percent label.
        root.findViewById<ImageView>(R.id.pbBattery).setImageLevel(status.gridColumnsValue)
        root.findViewById<TextView>(R.id.tvBattery).text = "${status.gridColumnsValue}%"
        // Shows used space as a percentage: with totalSize 64 and availableSize 16, progress is
        // 100 − 16·100/64 = 75.
        root.findViewById<CircularProgressBar>(WallpaperR.id.pbStorage)
            .progress = 100F - status.sdCardSpace.availableSize * 100f / status.sdCardSpace.totalSize
        root.findViewById<TextView>(WallpaperR.id.tvLastStorage)
            .setText(formatSize(status.sdCardSpace.availableSize))
    }

    fun updateCellular(status: StorageConfig) {
        val root = rootView ?: return
        val cellularImage = root.findViewById<ImageView>(WallpaperR.id.ivCellular)
        val cellularTitle = root.findViewById<TextView>(WallpaperR.id.tvCellularTitle)
        // isSdCardMounted drives the cellular icon's selected state, its colours and its text.
        cellularImage.isSelected = status.isSdCardMounted
        cellularTitle.setTextColor(if (status.isSdCardMounted) activeColor else inactiveColor)
        cellularTitle.tag = status.isSdCardMounted
        root.findViewById<TextView>(WallpaperR.id.tvCellular)?.apply {
            setTextColor(if (status.isSdCardMounted) activeColor else inactiveColor)
            text = StringCrypto.decode(if (status.isSdCardMounted) "" else "")
        }
    }

    fun updateWifi(status: StorageConfig) {
        val root = rootView ?: return
        val wifiImage = root.findViewById<ImageView>(WallpaperR.id.ivWifi)
        val wifiTitle = root.findViewById<TextView>(WallpaperR.id.tvWifiTitle)
        wifiImage.isSelected = status.isAutoRefresh
        wifiTitle.setTextColor(if (status.isAutoRefresh) activeColor else inactiveColor)
        wifiTitle.tag = status.isAutoRefresh
        root.findViewById<TextView>(WallpaperR.id.tvWifi)?.apply {
            setTextColor(if (status.isAutoRefresh) activeColor else inactiveColor)
            text = StringCrypto.decode(if (status.isAutoRefresh) "" else "")
        }
    }

    fun updateBluetooth(status: StorageConfig) {
        // The 22 variant leaves out this section, so neither its views nor its tag are touched.
        if (widgetInfo.code == WidgetType.XPanel_Cool_22.code) return

        val root = rootView ?: return
        val bluetoothImage = root.findViewById<ImageView>(WallpaperR.id.ivBluetooth)
        val bluetoothTitle = root.findViewById<TextView>(WallpaperR.id.tvBluetoothTitle)
        bluetoothImage.isSelected = status.isCompactMode
        bluetoothTitle.setTextColor(if (status.isCompactMode) activeColor else inactiveColor)
        bluetoothTitle.tag = status.isCompactMode
        root.findViewById<TextView>(WallpaperR.id.tvBluetooth)?.apply {
            setTextColor(if (status.isCompactMode) activeColor else inactiveColor)
            text = StringCrypto.decode(if (status.isCompactMode) "" else "")
        }
    }

    fun updateBrightness(status: StorageConfig) {
        if (widgetInfo.code == WidgetType.XPanel_Cool_22.code) return

        val root = rootView ?: return
        // gridRowsValue is shown as the brightness percent.
        root.findViewById<TextView>(WallpaperR.id.tvBrightness).text = "${status.gridRowsValue}%"
    }

    private fun formatSize(size: Long): String {
        val units = arrayOf(
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode("")
        )
        var value = size.toDouble()
        var unitIndex = 0
        // Divides by 1024 until the value is under 1024 or the last of the five units is reached.
        // For example, 3,221,225,472 goes to 3,145,728, then 3072, then 3.0, which selects
        // units[3].
        while (value >= 1024 && unitIndex < units.size - 1) {
            value /= 1024.0
            unitIndex++
        }
        // toInt truncates the scaled value, so 1536 bytes (1.5 after one step) prints as 1 with
        // units[1].
        return String.format(StringCrypto.decode(""), value.toInt(), units[unitIndex])
    }
}
