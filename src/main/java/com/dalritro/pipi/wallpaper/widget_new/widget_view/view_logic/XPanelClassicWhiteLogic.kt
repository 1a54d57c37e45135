/*
 * Drives one home-screen panel view from device status and color choices. bind stores the root
 * view and every text view found beneath it, and each update method then looks up child views by
 * id to set icons, labels, progress bars, background and alpha. refresh takes a single status
 * snapshot from NewAppWidgetManager and feeds it to the update methods in turn, then fills the
 * system and device-model labels on two widget types. Nothing is drawn until bind has set
 * rootView, and the widget code in widgetInfo decides which views an update touches.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import android.view.View

import com.blankj.utilcode.util.DeviceUtils
import com.prirara.mfmmbz.R
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleHorizontalProgressBar

import unnamed.WidgetInfo
import unnamed.StringCrypto
import unnamed.ImageWidgetHelper
import unnamed.StorageConfig
import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.TextColorApplier

/**
 * The constructor's info only seeds widgetInfo and config; a later bind replaces widgetInfo but
 * leaves config as it was first chosen.
 */
class XPanelClassicWhiteLogic(info: WidgetInfo) {

    private var widgetInfo = info
    private val textViews = mutableListOf<TextView>()
    /**
     * Chosen once from the initial widget code; its colors are the fallbacks painted by the
     * background and text color lambdas.
     */
    var config: XPanelConfig = XPanelConfig.forWidgetType(widgetInfo.code)
    var rootView: View? = null

    fun bind(view: View, info: WidgetInfo) {
        rootView = view
        // Clearing first keeps a rebind from holding text views of a previously bound layout.
        textViews.clear()
        val list = ArrayList<TextView>()
        ImageWidgetHelper.collectTextViews(view, list)
        textViews.addAll(list)
        widgetInfo = info
    }

    fun updateBackgroundColor(choose: BackgroundColorChoose) {
        val view = rootView ?: return
        val context = view.context
        val ivBg = view.findViewById<ImageView>(R.id.ivBg) ?: return
        // The lambda paints config.backgroundColor onto ivBg, and BackgroundColorApplier decides
        // whether to call it; Color.parseColor throws IllegalArgumentException if that string is
        // not a parseable color.
        BackgroundColorApplier.apply(context, ivBg, choose) {
            ivBg.setBackgroundColor(Color.parseColor(config.backgroundColor.color))
        }
    }

    fun updateTextColor(bean: ColorBean) {
        // The skip below matches only a Boolean false tag, so a title view with a null or other
        // tag is still recolored.
        for (tv in textViews) {
            // Title views tagged false keep their own color
            if (tv.id == com.dalritro.pipi.wallpaper.R.id.tvWifiTitle && tv.tag == false ||
                tv.id == com.dalritro.pipi.wallpaper.R.id.tvCellularTitle && tv.tag == false ||
                tv.id == com.dalritro.pipi.wallpaper.R.id.tvBluetoothTitle && tv.tag == false) {
                continue
            }
            // The lambda falls back to config.textColor; TextColorApplier decides whether it runs.
            TextColorApplier.apply(tv, bean) {
                tv.setTextColor(config.textColor.color)
            }
        }
    }

    fun updateBluetooth(storageConfig: StorageConfig) {
        // The 22 widget type gets no bluetooth update at all.
        if (widgetInfo.code == WidgetType.XPanel_Classic_22.code) return
        rootView?.let { root ->
            val ivBluetooth = root.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivBluetooth)
            // The icon follows compactMode while the label below follows sdCardMounted.
            if (storageConfig.compactMode) {
                ivBluetooth.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_blueteeth_28d4cf_open)
            } else {
                ivBluetooth.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_blueteeth_gray)
            }
            val tvBluetooth = root.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvBluetooth)
            val statusText = StringCrypto.decode(if (storageConfig.sdCardMounted) "" else "")
            // The safe call leaves layouts without tvBluetooth untouched.
            tvBluetooth?.text = statusText
        }
    }

    fun updateCellular(storageConfig: StorageConfig) {
        rootView?.let { root ->
            val ivCellular = root.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivCellular)
            val tvCellular = root.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvCellular)
            // sdCardMounted selects the highlighted or the gray cellular icon together with its
            // label.
            if (storageConfig.sdCardMounted) {
                ivCellular.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_cellular_28d4cf_open)
                tvCellular.text = StringCrypto.decode("")
            } else {
                ivCellular.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_cellular_gray_open)
                tvCellular.text = StringCrypto.decode("")
            }
        }
    }

    fun updateStorage(storageConfig: StorageConfig) {
        rootView?.let { root ->
            val pbBattery = root.findViewById<SimpleHorizontalProgressBar>(R.id.pbBattery)
            // gridColumns is used directly as a percentage, so 80 fills the bar to 80 and the
            // label ends in "80%".
            pbBattery.progress = storageConfig.gridColumns.toFloat()
            val tvBattery = root.findViewById<TextView>(R.id.tvBattery)
            tvBattery.text = "${StringCrypto.decode("")}${storageConfig.gridColumns}%"

            val pbStorage = root.findViewById<CircularProgressBar>(com.dalritro.pipi.wallpaper.R.id.pbStorage)
            // Shows the used share of the SD card: 32 available of 128 total gives 100 - 25 = 75.
            pbStorage.progress = 100f - storageConfig.sdCardSpace.availableSize.toFloat() * 100f / storageConfig.sdCardSpace.totalSize.toFloat()
            val tvLastStorage = root.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvLastStorage)
            tvLastStorage.text = "${StringCrypto.decode("")}${ImageWidgetHelper.formatFileSize(storageConfig.sdCardSpace.availableSize)}"

            // Only the 44 widget type has the memory ring and memory labels.
            if (widgetInfo.code == WidgetType.XPanel_Classic_44.code) {
                val pbMemory = root.findViewById<CircularProgressBar>(com.dalritro.pipi.wallpaper.R.id.pbMemory)
                // Same used-share formula as the storage ring, applied to internal space.
                pbMemory.progress = 100f - storageConfig.internalSpace.availableSize.toFloat() * 100f / storageConfig.internalSpace.totalSize.toFloat()
                val tvLastMemory = root.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvLastMemory)
                val tvTotalMemory = root.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvTotalMemory)
                tvLastMemory.text = "${StringCrypto.decode("")}${ImageWidgetHelper.formatFileSize(storageConfig.internalSpace.availableSize)}"
                tvTotalMemory.text = "${StringCrypto.decode("")}${ImageWidgetHelper.formatFileSize(storageConfig.internalSpace.totalSize)}"
            }
        }
    }

    fun updateBackgroundAlpha(alpha: Int) {
        val view = rootView ?: return
        val ivBg = view.findViewById<ImageView>(R.id.ivBg) ?: return
        // Does nothing when no ivBg exists under the root view.
        AlphaApplier.apply(ivBg, alpha)
    }

    /**
     * Needs no bound view; a disabled bean always yields black, otherwise its own color.
     */
    fun resolveColor(colorBean: ColorBean): Int {
        return if (colorBean.disable) Color.BLACK else colorBean.color
    }


    fun updateWifi(storageConfig: StorageConfig) {
        rootView?.let { root ->
            val ivWifi = root.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivWifi)
            val tvWifi = root.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvWifi)
            // autoRefresh selects the highlighted or the gray wifi icon together with its label.
            if (storageConfig.autoRefresh) {
                ivWifi.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_wifi_28d4cf_open)
                tvWifi.text = StringCrypto.decode("")
            } else {
                ivWifi.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_wifi_gray_open)
                tvWifi.text = StringCrypto.decode("")
            }
        }
    }

    fun updateBrightness(storageConfig: StorageConfig) {
        // Like bluetooth, brightness is skipped on the 22 widget type.
        if (widgetInfo.code == WidgetType.XPanel_Classic_22.code) return
        rootView?.let { root ->
            val ivBrightness = root.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivBrightness)
            // Any value above zero shows the highlighted icon; zero or less shows gray, while the
            // label always prints the number, so 40 reads "40%".
            if (storageConfig.gridRows > 0) {
                ivBrightness.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_brightness_28d4cf_open)
            } else {
                ivBrightness.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_brightness_gray)
            }
            val tvBrightness = root.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvBrightness)
            // The safe call leaves layouts without tvBrightness untouched.
            tvBrightness?.text = "${storageConfig.gridRows}%"
        }
    }

    fun refresh() {
        // One snapshot is shared by every section, so all of them reflect the same device state.
        val d = NewAppWidgetManager.getDeviceStatus()
        updateWifi(d)
        updateCellular(d)
        updateStorage(d)
        updateBrightness(d)
        updateBluetooth(d)

        val info = widgetInfo
        val type = info.code
        if (type == WidgetType.XPanel_Classic_42.code || type == WidgetType.XPanel_Classic_44.code) {
            // If unbound, refresh returns here; the update calls above have already done nothing
            // for lack of rootView.
            val root = rootView ?: return
            // These labels exist only on the 42 and 44 widget types.
            root.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvSystemType).text = ImageWidgetHelper.getRomVersionName()
            root.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvDeviceType).text = DeviceUtils.getModel()
        }
    }
}
