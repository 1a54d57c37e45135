/*
 * Fills in and restyles the views of two widget layouts. Each metric and color updater checks
 * widgetInfo.widgetCode against XPanel_Apple_Color_42 or XPanel_Dial_AppleWatch and does nothing
 * for any other code; the two background methods skip that check. refreshAll reads one
 * StorageConfig from NewAppWidgetManager.getDeviceStatus and passes it to the updaters for the
 * matched layout. The only state kept between calls is textViews. collectTextViews must run on the
 * current view before updateTextColor, or colors go to an empty or old list.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelAppleWatchConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleSectorProgressBar
import com.dalritro.pipi.wallpaper.widget_new.utils.AppWatchEnum

import kotlin.math.ceil

import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.ImageWidgetHelper
import unnamed.StepCounter
import unnamed.StorageConfig
import unnamed.StringCrypto
import unnamed.TextColorApplier
import unnamed.WidgetInfo

class XPanelIOSStyleLogic {
    /**
     * Written only by collectTextViews and read only by updateTextColor; it holds TextView
     * references from whichever view was collected last.
     */
    private val textViews = mutableListOf<TextView>()

    /**
     * Clears first, so calling this again for a new view replaces the list instead of appending to
     * it. The helper fills a temporary list that is then copied in.
     */
    fun collectTextViews(view: View) {
        textViews.clear()
        val temp = mutableListOf<TextView>()
        ImageWidgetHelper.collectTextViews(view, temp)
        textViews.addAll(temp)
    }

    /**
     * Shows storageConfig.gridRows as a percentage label, so 75 becomes "75%".
     */
    fun updateBrightness(view: View, widgetInfo: WidgetInfo, storageConfig: StorageConfig) {
        if (widgetInfo.widgetCode == WidgetType.XPanel_Apple_Color_42.code) {
            view.findViewById<TextView>(R.id.tvBrightness).setText("${storageConfig.gridRows}%")
        }
    }

    /**
     * Dial layout only. Battery comes from gridColumns, and storage is the available share of the
     * SD card space.
     */
    fun updateBatteryAndStorage(view: View, widgetInfo: WidgetInfo, storageConfig: StorageConfig) {
        if (widgetInfo.widgetCode == WidgetType.XPanel_Dial_AppleWatch.code) {
            val pbBattery = view.findViewById<SimpleSectorProgressBar>(com.prirara.mfmmbz.R.id.pbBattery)
            val tvBattery = view.findViewById<TextView>(com.prirara.mfmmbz.R.id.tvBattery)
            val pbStorage = view.findViewById<SimpleSectorProgressBar>(R.id.pbStorage)
            val tvStorage = view.findViewById<TextView>(R.id.tvStorage)

            // The same gridColumns value drives both the sector bar and its label, so a value of
            // 80 fills the bar to 80 and shows "80%".
            pbBattery.setProgress(storageConfig.gridColumns.toFloat())
            tvBattery.text = "${storageConfig.gridColumns}%"
            // Multiplying by 100 before dividing gives a percentage directly, so 32 available of
            // 128 total gives 25, which is shown as "25%".
            val i = storageConfig.sdCardSpace.availableSize * 100 / storageConfig.sdCardSpace.totalSize
            pbStorage.setProgress(i.toFloat())
            tvStorage.text = "${i.toInt()}%"
        }
    }

    /**
     * Runs only when the code is the dial layout and config is an XPanelAppleWatchConfig.
     * Otherwise the dial image is left as it was.
     */
    fun updateAvatar(view: View, config: XPanelConfig, widgetInfo: WidgetInfo) {
        if (widgetInfo.widgetCode == WidgetType.XPanel_Dial_AppleWatch.code && config is XPanelAppleWatchConfig) {
            val customAvatarBean = config.avatar.customAvatarBean
            val ivDial = view.findViewById<ImageView>(R.id.ivDial)
            // Clearing both background and image first means the old avatar is not left showing,
            // whichever branch runs next.
            ivDial.setBackground(null)
            ivDial.setImageDrawable(null)

            // An itemType of -1 shows the default dial, 0 loads the user's file path, and any
            // other value is looked up by resource name.
            when (customAvatarBean.itemType) {
                -1 -> ivDial.setImageResource(AppWatchEnum.Default.resId)
                0 -> {
                    val filePath = customAvatarBean.filePath
                    ImageWidgetHelper.loadImageInto(filePath, ivDial)
                }
                else -> {

                    var appWatchEnum: AppWatchEnum? = null
                    // Linear scan that keeps the first enum entry whose resName equals the
                    // avatar's resName.
                    for (item in  AppWatchEnum.values()) {
                        if (item.resName == customAvatarBean.resName) {
                            appWatchEnum = item
                            break
                        }
                    }
                    // With no matching entry the method returns here, and ivDial stays empty
                    // because it was cleared above.
                    val preCatEnum =appWatchEnum ?: return
                    ivDial.setImageResource(preCatEnum.resId)
                }
            }
        }
    }

    fun updateTextColor(view: View, colorBean: ColorBean, widgetInfo: WidgetInfo) {

        // The colorful layout pins some text to fixed colors and lets the rest follow the panel
        // config. Its icons take the chosen color.
        if (widgetInfo.widgetCode == WidgetType.XPanel_Apple_Color_42.code) {
            val white = 0xFFFFFFFF.toInt()
            val black = 0xFF000000.toInt()
            val whiteIds = listOf(R.id.tvCellular, R.id.tvWifi, R.id.tvBluetooth, R.id.tvBrightness, R.id.tvStep)
            val blackIds = listOf(com.prirara.mfmmbz.R.id.tvMonday, R.id.tvWeekDay1, com.prirara.mfmmbz.R.id.tvTuesday, R.id.tvWeekDay2, com.prirara.mfmmbz.R.id.tvWednesday, R.id.tvWeekDay3, com.prirara.mfmmbz.R.id.tvThursday, R.id.tvWeekDay4, com.prirara.mfmmbz.R.id.tvFirday, R.id.tvWeekDay5, com.prirara.mfmmbz.R.id.tvSaturday, R.id.tvWeekDay6, com.prirara.mfmmbz.R.id.tvSunday, R.id.tvWeekDay7)
            val imgIds = listOf(R.id.ivCellular, R.id.ivWifi, R.id.ivBluetooth, R.id.ivBrightness, R.id.ivStep)
            // Supplies the fallback text color for any collected TextView that is in neither id
            // list.
            val xPanelConfig = XPanelConfig.forWidgetType(widgetInfo.code)

            // Inside the callback, text views in whiteIds get white, those in blackIds get black,
            // and all others get xPanelConfig.textColor, whatever colorBean holds.
            for (tv in textViews) {
                TextColorApplier.applyTextColor(tv, colorBean) {
                    val color = when {
                        tv.id in whiteIds -> white
                        tv.id in blackIds -> black
                        else -> xPanelConfig.textColor.color
                    }
                    tv.setTextColor(color)
                }
            }
            // Icons are tinted with colorBean.color unless colorBean.disable is set, in which case
            // the tint is cleared and the drawable's own colors show.
            for (imgId in imgIds) {
                val imageView = view.findViewById<ImageView>(imgId)
                if (!colorBean.disable) {
                    imageView.imageTintList = ColorStateList.valueOf(colorBean.color)
                } else {
                    imageView.imageTintList = null // Remove tint
                }
            }
        } else if (widgetInfo.widgetCode == WidgetType.XPanel_Dial_AppleWatch.code) {
            // On the dial layout, text inside the callback is always set to white. The progress
            // bars and icons take the chosen color.
            val pbIds = listOf(R.id.pbStep, com.prirara.mfmmbz.R.id.pbBattery, R.id.pbStorage)
            val ivIds = listOf(R.id.ivStep, R.id.ivBattery, R.id.ivStorage)
            val white = 0xFFFFFFFF.toInt()
            for (tv in textViews) {
                TextColorApplier.applyTextColor(tv, colorBean) {
                    tv.setTextColor(white)
                }
            }
            for (pbId in pbIds) {
                val progressBar = view.findViewById<SimpleSectorProgressBar>(pbId)
                // When enabled, the ring uses colorBean.color and its track uses the same color
                // passed through withAlpha with 0.6f. When disabled, the ring is white and the
                // track color is parsed from a decrypted string.
                if (!colorBean.disable) {
                    progressBar?.setProgressBarColor(colorBean.color)
                    progressBar.setBackgroundProgressBarColor(ImageWidgetHelper.withAlpha(0.6f, colorBean.color))
                } else {
                    progressBar?.setProgressBarColor(white)
                    progressBar?.setBackgroundProgressBarColor(Color.parseColor(StringCrypto.decrypt("")))
                }
            }
            for (ivId in ivIds) {
                val imageView = view.findViewById<ImageView>(ivId)
                if (!colorBean.disable) {
                    imageView?.imageTintList = ColorStateList.valueOf(colorBean.color)
                } else {
                    imageView?.imageTintList = null
                }
            }
        }
    }

    /**
     * Chooses the tvWifi label by storageConfig.autoRefresh.
     */
    fun updateWifi(view: View, widgetInfo: WidgetInfo, storageConfig: StorageConfig) {
        if (widgetInfo.widgetCode == WidgetType.XPanel_Apple_Color_42.code) {
            if (!storageConfig.autoRefresh) {
                view.findViewById<TextView>(R.id.tvWifi).setText(StringCrypto.decrypt(""))
            } else {
                view.findViewById<TextView>(R.id.tvWifi).setText(StringCrypto.decrypt(""))
            }
        }
    }

    fun updateBackgroundColor(view: View, backgroundColorChoose: BackgroundColorChoose, widgetInfo: WidgetInfo) {
        val context = view.context
        // Returns before doing anything if the layout has no ivBg.
        val ivBg = view.findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivBg) ?: return
        XPanelConfig.forWidgetType(widgetInfo.code)
        // The callback sets the fixed bitmap only for the colorful layout. On the dial layout the
        // callback does nothing.
        BackgroundColorApplier.applyBackgroundColor(context, ivBg, backgroundColorChoose) {
            if (widgetInfo.widgetCode == WidgetType.XPanel_Apple_Color_42.code) {
                ivBg.setImageResource(R.mipmap.bg_widget_xpanel_color_42_1)
            }
        }
    }

    fun updateStep(view: View, widgetInfo: WidgetInfo, storageConfig: StorageConfig) {
        if (widgetInfo.widgetCode == WidgetType.XPanel_Apple_Color_42.code) {
            // The colorful layout shows the raw step count as text.
            view.findViewById<TextView>(R.id.tvStep).setText("${StepCounter.getTodaySteps()}")
        } else if (widgetInfo.widgetCode == WidgetType.XPanel_Dial_AppleWatch.code) {
            val pbStep = view.findViewById<SimpleSectorProgressBar>(R.id.pbStep)
            val tvStep = view.findViewById<TextView>(R.id.tvStep)
            // Percentage of a 10000-step goal, rounded up
            val i = ceil((StepCounter.getTodaySteps().toFloat() / 10000 * 100).toDouble()).toFloat()
            // For example, 4321 steps gives 43.21, which rounds up to 44 and shows "44%". Counts
            // above the goal go past 100, so 12000 gives 120.
            pbStep.setProgress(i)
            tvStep.text = "${i.toInt()}%"
        }
    }

    fun updateCellular(view: View, widgetInfo: WidgetInfo, storageConfig: StorageConfig) {
        if (widgetInfo.widgetCode == WidgetType.XPanel_Apple_Color_42.code) {
            // Chooses the tvCellular label by storageConfig.sdCardMounted.
            if (!storageConfig.sdCardMounted) {
                view.findViewById<TextView>(R.id.tvCellular).setText(StringCrypto.decrypt(""))
            } else {
                view.findViewById<TextView>(R.id.tvCellular).setText(StringCrypto.decrypt(""))
            }
        }
    }

    fun updateBackgroundAlpha(view: View, progress: Int) {
        // No widget-code check: any layout that has ivBg gets the alpha, and a layout without it
        // is skipped.
        val imageView = view.findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivBg)
        imageView?.let {
            AlphaApplier.applyAlpha(it, progress)
        }
    }

    fun updateBluetooth(view: View, widgetInfo: WidgetInfo, storageConfig: StorageConfig) {
        if (widgetInfo.widgetCode == WidgetType.XPanel_Apple_Color_42.code) {
            // Chooses the tvBluetooth label by storageConfig.compactMode.
            if (storageConfig.compactMode) {
                view.findViewById<TextView>(R.id.tvBluetooth).setText(StringCrypto.decrypt(""))
            } else {
                view.findViewById<TextView>(R.id.tvBluetooth).setText(StringCrypto.decrypt(""))
            }
        }
    }

    /**
     * Only the status metrics are refreshed here. Colors, avatar and background are left to their
     * own methods.
     */
    fun refreshAll(view: View, widgetInfo: WidgetInfo) {
        // Read once so every updater in this pass sees the same snapshot.
        val newInstance = NewAppWidgetManager.getDeviceStatus()
        if (widgetInfo.widgetCode == WidgetType.XPanel_Apple_Color_42.code) {
            updateWifi(view, widgetInfo, newInstance)
            updateCellular(view, widgetInfo, newInstance)
            updateBrightness(view, widgetInfo, newInstance)
            updateBluetooth(view, widgetInfo, newInstance)
            updateStep(view, widgetInfo, newInstance)
        } else if (widgetInfo.widgetCode == WidgetType.XPanel_Dial_AppleWatch.code) {
            updateBatteryAndStorage(view, widgetInfo, newInstance)
            updateStep(view, widgetInfo, newInstance)
        }
    }
}
