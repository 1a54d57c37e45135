/*
 * Fills the views of a dinosaur-styled control-panel widget from one device-status snapshot and
 * applies user-chosen colours to them. updateView reads the snapshot from NewAppWidgetManager
 * once, runs the toggle updaters (wifi, cellular, brightness, bluetooth) for every variant except
 * XPanel_Dinosaur_22, and runs the usage and step updaters for every variant. collectTextViews
 * must run before updateTextColor, because the text colour pass only touches the TextViews cached
 * in textViews. Background and text colour updates fall back to the XPanelConfig defaults for the
 * widget's code.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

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

import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.ImageWidgetHelper
import unnamed.StepCounter
import unnamed.StorageConfig
import unnamed.StringCrypto
import unnamed.TextColorApplier
import unnamed.WidgetInfo

/**
 * 控制面板小部件
 */
class XPanelDinosaurLogic{

    /**
     * Cache of every TextView under the last view passed to collectTextViews; while it is empty,
     * updateTextColor changes nothing.
     */
    private val textViews = mutableListOf<TextView>()

    /**
     * 收集视图中的TextView
     */
    fun collectTextViews(view: View) {
        // Cleared first so that calling this again for a re-inflated view replaces the old entries
        // instead of adding duplicates.
        textViews.clear()
        val list = ArrayList<TextView>()
        ImageWidgetHelper.collectTextViews(view, list)
        textViews.addAll(list)
    }

    fun updateBrightness(rootView: View, theCurrentStateOfTheDevice: StorageConfig) {
        val ivLight = rootView.findViewById<ImageView>(R.id.ivBrightness)
        val tvBrightness = rootView.findViewById<TextView>(R.id.tvBrightness)
        val gridRowsValue = theCurrentStateOfTheDevice.gridRows
        // Only a positive gridRows selects the "open" icon; zero or a negative value selects the
        // plain one.
        if (gridRowsValue > 0) {
            ivLight.setImageResource(R.mipmap.ic_widget_xpanel_dinosaur_light_open)
            tvBrightness.text = StringCrypto.decode("")
        } else {
            ivLight.setImageResource(R.mipmap.ic_widget_xpanel_dinosaur_light)
            tvBrightness.text = StringCrypto.decode("")
        }
    }

    fun updateUsage(rootView: View, widgetInfo: WidgetInfo, theCurrentStateOfTheDevice: StorageConfig) {

        // gridColumns is used both as the drawable level and as the percentage label, so a value
        // of 80 gives level 80 and the text "80%".
        rootView.findViewById<ImageView>(R.id.ivBattery)
            .setImageLevel(theCurrentStateOfTheDevice.gridColumns)
        val tvBattery = rootView.findViewById<TextView>(com.prirara.mfmmbz.R.id.tvBattery)
        tvBattery.text = "${theCurrentStateOfTheDevice.gridColumns}%"

        // Memory figures are filled only for the XPanel_Dinosaur_44 layout.
        if (widgetInfo.widgetCode == WidgetType.XPanel_Dinosaur_44.code){
            rootView.findViewById<CircularProgressBar>(R.id.pbMemory).apply {
                val memoryThing = theCurrentStateOfTheDevice.internalSpace

                // Despite its name, this is the available share: with availableSize 30 and
                // totalSize 120 it is 30 * 100 / 120 = 25.0.
                val usedPercent = memoryThing.availableSize * 100.0f / memoryThing.totalSize

                // The ring shows the remainder, so the example above sets progress to 75.0.
                val rootMemoryUsed = 100.0f - usedPercent

                progress = rootMemoryUsed
            }

            rootView.findViewById<TextView>(R.id.tvMemory).apply {
                val memoryThing = theCurrentStateOfTheDevice.internalSpace
                val usedPercent = memoryThing.availableSize * 100.0f / memoryThing.totalSize
                // toInt truncates, so 33.9 is shown as "33%". The label shows the available share
                // while the ring shows the used share.
                text = usedPercent.toInt().toString() + "%"
            }
            rootView.findViewById<TextView>(R.id.tvLastMemory)
                .text = StringCrypto.decode("") + ImageWidgetHelper.formatFileSize(
                theCurrentStateOfTheDevice.internalSpace.availableSize
            )
            rootView.findViewById<TextView>(R.id.tvTotalMemory)
                .text = StringCrypto.decode("") + ImageWidgetHelper.formatFileSize(
                theCurrentStateOfTheDevice.internalSpace.totalSize
            )
        }

        // Storage figures come from sdCardSpace and are filled for both the 42 and 44 layouts,
        // with the same arithmetic as memory.
        if (widgetInfo.widgetCode == WidgetType.XPanel_Dinosaur_42.code || widgetInfo.widgetCode == WidgetType.XPanel_Dinosaur_44.code){
            rootView.findViewById<CircularProgressBar>(R.id.pbStorage).apply {
                val storageThing = theCurrentStateOfTheDevice.sdCardSpace

                val usedPercent = storageThing.availableSize * 100.0f / storageThing.totalSize

                val rootStorageUsed = 100.0f - usedPercent
                progress = rootStorageUsed
            }
            rootView.findViewById<TextView>(R.id.tvStorage).apply {
                val storageThing = theCurrentStateOfTheDevice.sdCardSpace
                val usedPercent = storageThing.availableSize * 100.0f / storageThing.totalSize
                text = usedPercent.toInt().toString() + "%"
            }
            rootView.findViewById<TextView>(R.id.tvLastStorage)
                .text = StringCrypto.decode("") + ImageWidgetHelper.formatFileSize(
                theCurrentStateOfTheDevice.sdCardSpace.availableSize
            )
            rootView.findViewById<TextView>(R.id.tvTotalStorage)
                .text = StringCrypto.decode("") + ImageWidgetHelper.formatFileSize(
                theCurrentStateOfTheDevice.sdCardSpace.totalSize
            )
        }
    }

    fun updateStep(rootView: View) {
        // Shows today's step count from StepCounter as a plain integer with no unit.
        rootView.findViewById<TextView>(R.id.tvStep).text = StepCounter.getTodaySteps().toString()
    }

    fun updateView(rootView: View, widgetInfo: WidgetInfo) {

        // One snapshot is fetched and passed to every updater, so all sections show values from
        // the same read.
        val theCurrentStateOfTheDevice = NewAppWidgetManager.getDeviceStatus()

        // The 22 variant skips the four toggle sections.
        if (widgetInfo.widgetCode != WidgetType.XPanel_Dinosaur_22.code){
            updateWifi(rootView, theCurrentStateOfTheDevice)
            updateCellular(rootView, theCurrentStateOfTheDevice)
            updateBrightness(rootView,theCurrentStateOfTheDevice)
            updateBluetooth(rootView,theCurrentStateOfTheDevice)
        }
        // Usage decides internally which sections apply; steps are updated for every variant.
        updateUsage(rootView,widgetInfo,theCurrentStateOfTheDevice)
        updateStep(rootView)
    }

    fun updateBackgroundColor(rootView: View,
                              choose: BackgroundColorChoose,
                              widgetInfo: WidgetInfo
    ){
        val context = rootView.context
        // Layouts without ivBg skip the background update entirely.
        val ivBg = rootView.findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivBg) ?: return

        val widgetData = XPanelConfig.forWidgetType(widgetInfo.code)

        // 回退到默认配置的背景
        BackgroundColorApplier.applyBackgroundColor(context,ivBg,choose){
            ivBg.setBackgroundResource(widgetData.backgroundColor.resId)
        }

    }

    fun updateTextColor(
        colorBean: ColorBean,
        widgetInfo: WidgetInfo
    ) {

        // Default text colour for this widget code, used by the fallback below.
        val widgetData = XPanelConfig.forWidgetType(widgetInfo.code)

        // 回退到默认配置的文字颜色
        textViews.forEach { tv ->
            TextColorApplier.applyTextColor(tv, colorBean){
                tv.setTextColor(widgetData.textColor.color)
            }
        }
    }

    fun updateCellular(rootView: View, theCurrentStateOfTheDevice: StorageConfig) {
        val ivCellular = rootView.findViewById<ImageView>(R.id.ivCellular)
        val tvCellular = rootView.findViewById<TextView>(R.id.tvCellular)
        val sdCardMounted = theCurrentStateOfTheDevice.sdCardMounted
        // The cellular icon and label are chosen by the sdCardMounted flag.
        if (sdCardMounted){
            ivCellular.setImageResource(R.mipmap.ic_widget_xpanel_dinosaur_4g_open)
            tvCellular.text = StringCrypto.decode("")
        }else{
            ivCellular.setImageResource(R.mipmap.ic_widget_xpanel_dinosaur_4g)
            tvCellular.text = StringCrypto.decode("")
        }
    }

    fun setBackgroundColor(rootView: View, argb: Int) {
        // Returns without effect when the layout has no ivBg; otherwise argb is handed to
        // AlphaApplier unchanged.
        val ivBg = rootView.findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivBg) ?: return
        AlphaApplier.applyAlpha(ivBg, argb)
    }

    fun updateBluetooth(rootView: View, theCurrentStateOfTheDevice: StorageConfig) {
        val ivBluetooth = rootView.findViewById<ImageView>(R.id.ivBluetooth)
        val tvBluetooth = rootView.findViewById<TextView>(R.id.tvBluetooth)
        val theBitmapIsVisibleOnThisDevice = theCurrentStateOfTheDevice.compactMode

        // The bluetooth icon and label are chosen by the compactMode flag.
        if (theBitmapIsVisibleOnThisDevice){
            ivBluetooth.setImageResource(R.mipmap.ic_widget_xpanel_dinosaur_blueteeth_open)
            tvBluetooth.text = StringCrypto.decode("")
        }else{
            ivBluetooth.setImageResource(R.mipmap.ic_widget_xpanel_dinosaur_blueteeth)
            tvBluetooth.text = StringCrypto.decode("")
        }

    }

    fun updateWifi(rootView: View, theCurrentStateOfTheDevice: StorageConfig) {
        val ivWifi = rootView.findViewById<ImageView>(R.id.ivWifi)
        val tvWifi = rootView.findViewById<TextView>(R.id.tvWifi)
        val isAudioActive = theCurrentStateOfTheDevice.autoRefresh
        // The wifi icon and label are chosen by the autoRefresh flag.
        if (isAudioActive){
            ivWifi.setImageResource(R.mipmap.ic_widget_xpanel_dinosaur_wifi_open)
            tvWifi.text = StringCrypto.decode("")
        }else{
            ivWifi.setImageResource(R.mipmap.ic_widget_xpanel_dinosaur_wifi)
            tvWifi.text = StringCrypto.decode("")
        }
    }



}
