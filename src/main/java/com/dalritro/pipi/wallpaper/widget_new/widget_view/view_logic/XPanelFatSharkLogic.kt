/*
 * Binds device status onto an inflated widget root view: progress bars with percentage or gigabyte
 * text, icons that switch between open and closed images, text colors and the background color and
 * alpha. Each update branches on info.code, so the same methods serve the _22, _42 and _44
 * layouts, each of which has a different set of views. updateViews is the entry point: it reads
 * NewAppWidgetManager.getDeviceStatus() once and passes that snapshot to each update method. The
 * only shared state is the textViews list, so collectTextViews must run before updateTextColors.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleHorizontalProgressBar
import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.ImageWidgetHelper
import unnamed.StringCrypto
import unnamed.StorageConfig
import unnamed.TextColorApplier
import unnamed.WidgetInfo

class XPanelFatSharkLogic {

    /**
     * Filled only by collectTextViews and read only by updateTextColors; it stays empty until the
     * first collect, so a color update before that does nothing.
     */
    private val textViews = mutableListOf<TextView>()

    /**
     * Rounds each byte count up to whole GiB before joining them with a slash, e.g. 1610612736
     * bytes (1.5 GiB) becomes 2.
     */
    private fun formatGigabytes(used: Long, total: Long): String {
        val bytesToGb = 1024 * 1024 * 1024L
        val usedGb = Math.ceil(used.toDouble() / bytesToGb).toInt()
        val totalGb = Math.ceil(total.toDouble() / bytesToGb).toInt()
        return """$usedGb/$totalGb${StringCrypto.decode("")}"""
    }

    fun setBackgroundAlpha(rootView: View, alpha: Int) {
        // Returns quietly when the layout has no ivBg view.
        val ivBg: ImageView = rootView.findViewById(com.prirara.mfmmbz.R.id.ivBg) ?: return
        AlphaApplier.apply(ivBg, alpha)
    }

    fun updateBatteryAndStorage(rootView: View, info: WidgetInfo, data: StorageConfig) {
        // The gridColumns value drives both the bar and the text shown as a percentage.
        rootView.findViewById<SimpleHorizontalProgressBar>(R.id.ivBattery).progress = data.gridColumns.toFloat()
        rootView.findViewById<TextView>(com.prirara.mfmmbz.R.id.tvBattery).text = "${data.gridColumns}%"

        // Only the _44 variant has the memory ring and its text.
        if (info.code == WidgetType.XPanel_Fat_Shark_44.code) {
            // Shows the used share as 100 minus the available percent: 32 GiB available of 128 GiB
            // gives 100 - 25 = 75.
            rootView.findViewById<CircularProgressBar>(R.id.pbMemory).progress=(100f-(data.internalSpace.availableSize * 100.0f) / data.internalSpace.totalSize)
            // The first figure passed here is availableSize, so the text pairs the available space
            // with the total, not the used space.
            rootView.findViewById<TextView>(R.id.tvLastMemory).text = formatGigabytes(data.internalSpace.availableSize, data.internalSpace.totalSize)
        }
        // The storage ring exists in both the _42 and _44 layouts and uses the same math as the
        // memory ring.
        if (info.code == WidgetType.XPanel_Fat_Shark_42.code || info.code == WidgetType.XPanel_Fat_Shark_44.code) {
            rootView.findViewById<CircularProgressBar>(R.id.pbStorage).progress=(100f-(data.sdCardSpace.availableSize * 100.0f) / data.sdCardSpace.totalSize )
            rootView.findViewById<TextView>(R.id.tvLastStorage).text = formatGigabytes(data.sdCardSpace.availableSize, data.sdCardSpace.totalSize)
        }
    }

    fun updateViews(rootView: View, info: WidgetInfo) {
        val deviceStatus = NewAppWidgetManager.getDeviceStatus()
        // The _22 layout has no connectivity or brightness views, so it only gets the battery and
        // storage update.
        if (info.code != WidgetType.XPanel_Fat_Shark_22.code) {
            updateWifi(rootView, info, deviceStatus)
            updateCellular(rootView, info, deviceStatus)
            updateBrightness(rootView, info, deviceStatus)
            updateBluetooth(rootView, info, deviceStatus)
        }

        updateBatteryAndStorage(rootView, info, deviceStatus)
    }

    fun updateBrightness(rootView: View, info: WidgetInfo, data: StorageConfig) {
        val ivBrightness = rootView.findViewById<ImageView>(R.id.ivBrightness)
        // Any positive gridRows selects the plain light image, and zero or below selects the open
        // image.
        if (data.gridRows>0) {
            ivBrightness.setImageResource(R.mipmap.img_widget_xpanel_fat_shark_light)
        } else {
            ivBrightness.setImageResource(R.mipmap.img_widget_xpanel_fat_shark_light_open)
        }

        // Only _42 has the brightness text view; the other layouts skip it.
        if (info.code== WidgetType.XPanel_Fat_Shark_42.code){
            rootView.findViewById<TextView>(R.id.tvBrightness).text = "${data.gridRows}%"
        }
    }

    fun updateTextColors(colorBean: ColorBean, info: WidgetInfo) {
        val defaultConfig = XPanelConfig.forWidgetType(info.code)
        textViews.forEach { textView ->
            TextColorApplier.apply(textView, colorBean) {
                // Checks the id groups in order, so the first list containing the id decides the
                // color; ids in none of the lists fall back to the per-type default from
                // XPanelConfig.
                val color=when{
                    timeAndBatteryIds.contains(textView.id) -> Color.WHITE

                    memoryIds.contains(textView.id) -> Color.parseColor(StringCrypto.decode(""))

                    connectivityIds.contains(textView.id) -> Color.parseColor(StringCrypto.decode(""))

                    else -> defaultConfig.textColor.color
                }
                textView.setTextColor(color)
            }
        }
    }

    fun updateBluetooth(rootView: View, info: WidgetInfo, data: StorageConfig) {
        val ivBluetooth = rootView.findViewById<ImageView>(R.id.ivBluetooth)
        // Only _42 carries text labels for the toggles; the icon below is switched for every
        // layout that calls this.
        if (info.code== WidgetType.XPanel_Fat_Shark_42.code){
            rootView.findViewById<TextView>(R.id.tvBluetooth).text = if (data.compactMode) StringCrypto.decode("") else StringCrypto.decode("")
        }

        // The compactMode flag drives the Bluetooth icon state.
        if (data.compactMode) {
            ivBluetooth.setImageResource(R.mipmap.img_widget_xpanel_fat_shark_blueteeth_open)
        } else {
            ivBluetooth.setImageResource(R.mipmap.img_widget_xpanel_fat_shark_blueteeth)
        }
    }

    fun updateBackgroundColor(rootView: View, colorBean: BackgroundColorChoose, info: WidgetInfo) {
        val context = rootView.context
        // Returns quietly when the layout has no ivBg view; the block falls back to the per-type
        // default background color.
        val ivBg = rootView.findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivBg) ?: return
        val defaultConfig = XPanelConfig.forWidgetType(info.code)
        BackgroundColorApplier.apply(context, ivBg, colorBean) {
            ivBg.setBackgroundColor(Color.parseColor(defaultConfig.backgroundColor.color))
        }
    }

    fun updateWifi(rootView: View, info: WidgetInfo, data: StorageConfig) {
        val ivWifi = rootView.findViewById<ImageView>(R.id.ivWifi)
        if (info.code== WidgetType.XPanel_Fat_Shark_42.code){
            rootView.findViewById<TextView>(R.id.tvWifi).text = if (data.autoRefresh) StringCrypto.decode("") else StringCrypto.decode("")
        }

        // The autoRefresh flag drives the Wi-Fi icon state.
        if (data.autoRefresh) {
            ivWifi.setImageResource(R.mipmap.img_widget_xpanel_fat_shark_wifi_open)
        } else {
            ivWifi.setImageResource(R.mipmap.img_widget_xpanel_fat_shark_wifi)
        }
    }

    fun collectTextViews(rootView: View) {
        // Clearing first keeps repeated calls, for example after a new root view, from piling up
        // stale or duplicate views.
        textViews.clear()
        val collected = mutableListOf<TextView>()
        ImageWidgetHelper.collectTextViews(rootView, collected)
        textViews.addAll(collected)
    }

    fun updateCellular(rootView: View, info: WidgetInfo, data: StorageConfig) {
        val ivCellular = rootView.findViewById<ImageView>(R.id.ivCellular)
        if (info.code== WidgetType.XPanel_Fat_Shark_42.code){
            rootView.findViewById<TextView>(R.id.tvCellular).text = if (data.sdCardMounted) StringCrypto.decode("") else StringCrypto.decode("")
        }


        // The sdCardMounted flag drives the cellular icon state.
        if (data.sdCardMounted) {
            ivCellular.setImageResource(R.mipmap.img_widget_xpanel_fat_shark_4g_open)
        } else {
            ivCellular.setImageResource(R.mipmap.img_widget_xpanel_fat_shark_4g)
        }
    }

    /**
     * These id groups are property initializers, so they are set when the object is constructed,
     * before any method can read them in updateTextColors.
     */
    private val timeAndBatteryIds = listOf(
        com.prirara.mfmmbz.R.id.tvTime, com.prirara.mfmmbz.R.id.tvDate, com.prirara.mfmmbz.R.id.tvBattery, R.id.tvBrightness, R.id.tvWeekDay
    )

    private val memoryIds = listOf(
        R.id.tvStorage, R.id.tvLastStorage, R.id.tvMemory, R.id.tvLastMemory
    )

    private val connectivityIds = listOf(
        R.id.tvBluetoothTitle, R.id.tvBluetooth,
        R.id.tvCellularTitle, R.id.tvCellular,
        R.id.tvWifiTitle, R.id.tvWifi
    )
}
