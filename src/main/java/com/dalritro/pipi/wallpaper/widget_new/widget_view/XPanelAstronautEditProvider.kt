/*
 * Renders an editable preview of a device-status widget: a layout chosen by type code, text
 * colour, background and alpha from an XPanelConfig, and icons and labels filled from a device
 * status snapshot. onContextReady drives setup in order. It gathers the layout's TextViews into a
 * list, swaps the type default config for any saved one, and applies the three appearance
 * settings. It then fills the wifi, cellular, battery, bluetooth and storage views. Each
 * appearance setter writes its value into config before drawing, so getWidgetTypeCode serialises
 * the latest choices, and defaultConfig supplies the colours used in the appliers' fallback
 * lambdas.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.BaseWidgetPresenter
import unnamed.ImageWidgetHelper
import unnamed.StorageConfig
import unnamed.StringCrypto
import unnamed.TextColorApplier
import unnamed.WidgetInfo

class XPanelAstronautEditProvider(widgetInfo: WidgetInfo) : BaseWidgetPresenter(widgetInfo) {
    
    /**
     * Filled in onContextReady and read by applyColor; if applyColor runs before that, it colours
     * nothing.
     */
    private val textViews = mutableListOf<TextView>()

    /**
     * Only read in this class, for the fallback colours in setBackgroundChoice and applyColor.
     */
    private val defaultConfig = XPanelConfig.forWidgetType(widgetInfo.widgetType)

    /**
     * Starts as the type default and is replaced in onContextReady when saved settings exist; the
     * setters then mutate it in place.
     */
    private var config = XPanelConfig.forWidgetType(widgetInfo.widgetType)
    
    /**
     * Accepts every type code; getLayoutIdForType covers unknown ones by falling back to the _22
     * layout.
     */
    override fun isSupportedType(widgetType: String): Boolean = true
    
    override fun getLayoutIdForType(widgetType: String): Int {
        return when (widgetType) {
            WidgetType.XPanel_Astronaut_42.code -> R.layout.view_xpanel_astronaut_42_1_layer_preview
            WidgetType.XPanel_Astronaut_44.code -> R.layout.view_xpanel_astronaut_44_1_layer_preview
            else -> R.layout.view_xpanel_astronaut_22_1_layer_preview
        }
    }

    // 递归统计视图数量，并收集其中的 TextView
    private fun countViews(view: View?): Int {
        if (view == null) {
            return 0
        }
        if (view !is ViewGroup) {
            if (view is TextView) {
                textViews.add(view)
            }
            return 1
        }
        var count = 0
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (child is ViewGroup) {
                count += countViews(view.getChildAt(i))
            } else {
                if (child is TextView) {
                    textViews.add(child)
                }
                count++
            }
        }
        return count
    }

    override fun onContextReady(context: Context) {

        // Must run before applyColor below, which colours only the views already in textViews.
        ImageWidgetHelper.collectTextViews(rootView, textViews)
        
        // 获取保存的配置
        val savedConfig = widgetSettings.getConfig(XPanelConfig::class.java)
        // The saved config replaces the type default as a whole; with nothing saved, the default
        // stays.
        if (savedConfig != null) {
            config = savedConfig
        }
        // Re-applying the config's own values draws them; each setter also stores the value back
        // into config, which leaves it unchanged.
        applyColor(config.textColor)
        setBackgroundChoice(config.backgroundColor)
        setRowCount(config.alpha)

        // 更新设备状态
        val status = NewAppWidgetManager.getDeviceStatus()
        // One status snapshot feeds all five updates, and each update reaches its views through
        // null-safe calls, so a layout lacking a view just skips it.
        updateWifi(status)
        updateCellularIcon(status)
        updateBattery(status)
        updateBluetooth(status)
        updateStorage(status)
    }
    
    override fun getWidgetTypeCode(): String = GsonUtils.toJson(config)

    override fun setBackgroundChoice(bean: BackgroundColorChoose) {
        config.backgroundColor = bean
        val background = rootView.findViewById<ImageView>(com.prirara.mfmmbz.R.id.imgBg)

        val context = rootView.context
        // The fallback lambda paints the default config's colour string as a plain background
        // colour; Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        BackgroundColorApplier.applyBackgroundColor(context, background, bean) {
            background.setBackgroundColor(Color.parseColor(defaultConfig.backgroundColor.color))
        }
    }
    
    override fun applyColor(color: ColorBean) {
        config.textColor = color
        // Every collected TextView gets the same colour; the fallback sets the default ColorBean's
        // int colour directly.
        textViews.forEach { textView ->
            TextColorApplier.applyTextColor(textView, color) {
                textView.setTextColor(defaultConfig.textColor.color)
            }
        }
    }

    override fun setRowCount(value: Int) {
        // The int here is an alpha level: it is stored in config.alpha and applied only to the
        // background image, not to the text views.
        super.setRowCount(value)
        config.alpha = value
        val background = rootView.findViewById<ImageView>(com.prirara.mfmmbz.R.id.imgBg)
        // A layout without imgBg skips the alpha step instead of failing.
        background?.let { AlphaApplier.applyAlpha(it, value) }
    }

    override fun getEditConfigs(): List<EditConfig> = listOf(
        EditConfig.TextColor(config.textColor),
        EditConfig.BackgroundColor(config.backgroundColor),
        EditConfig.Alpha(config.alpha)
    )

    private fun updateWifi(status: StorageConfig) {
        val wifiIcon = rootView.findViewById<ImageView?>(R.id.ivWifi)
        val wifiName = rootView.findViewById<TextView?>(R.id.tvWifi)
        // The connection state comes from isAutoRefresh; true and false pick different image
        // resources, and both set the label from StringCrypto.decrypt.
        val isConnected = status.isAutoRefresh

        if (isConnected) {
            wifiIcon?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_3)
            wifiName?.text = StringCrypto.decrypt("")
        }else{
            wifiIcon?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_7)
            wifiName?.text = StringCrypto.decrypt("")
        }
    }

    private fun updateCellularIcon(status: StorageConfig) {
        val cellularIcon = rootView.findViewById<ImageView>(R.id.ivCellular)
        val cellularName = rootView.findViewById<TextView>(R.id.tvCellular)
        // Driven by isSdCardMounted, which chooses between the _1 and _5 images.
        val isConnected = status.isSdCardMounted

        if (isConnected) {
            cellularIcon?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_1)
            cellularName?.text = StringCrypto.decrypt("")
        }else{
            cellularIcon?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_5)
            cellularName?.text = StringCrypto.decrypt("")
        }
    }

    private fun updateBluetooth(status: StorageConfig) {
        val bluetoothIcon = rootView.findViewById<ImageView>(R.id.ivBluetooth)
        val bluetoothName = rootView.findViewById<TextView?>(R.id.tvBluetooth)
        // Driven by isCompactMode, which chooses between the _2 and _6 images.
        val isConnected = status.isCompactMode

        if (isConnected) {
            bluetoothIcon?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_2)
            bluetoothName?.text = StringCrypto.decrypt("")
        }else{
            bluetoothIcon?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_6)
            bluetoothName?.text = StringCrypto.decrypt("")
        }
    }

    private fun updateBattery(status: StorageConfig) {
        // gridColumnsValue serves as the battery percentage. ProgressBar clamps the progress to
        // its range, but the label shows the raw value, so 73 gives "73%" and 150 gives "150%".
        val level = status.gridColumnsValue
        rootView.findViewById<ProgressBar>(com.prirara.mfmmbz.R.id.pbBattery)?.apply {
            progress = level
        }
        rootView.findViewById<TextView>(com.prirara.mfmmbz.R.id.tvBattery)?.text = "$level%"
    }

    // 更新存储空间状态
    private fun updateStorage(status: StorageConfig) {
        rootView.findViewById<TextView>(R.id.tvLastStorage)?.apply {
            // The label is a prefix followed by the available size, formatted by
            // ImageWidgetHelper.formatFileSize.
            text = StringCrypto.decrypt("") + ImageWidgetHelper.formatFileSize(status.sdCardSpace.availableSize)
        }

        rootView.findViewById<TextView>(R.id.tvTotalStorage)?.apply {
            text = StringCrypto.decrypt("") + ImageWidgetHelper.formatFileSize(status.sdCardSpace.totalSize)
        }

        rootView.findViewById<CircularProgressBar>(R.id.pbStorage)?.apply {
            // Share of space still free, as a float: 32 GB available of 128 GB total gives 32 *
            // 100 / 128 = 25.0.
            progress = (status.sdCardSpace.availableSize.toFloat() * 100) / status.sdCardSpace.totalSize.toFloat()
        }
    }

}
