/*
 * Keeps a home-screen widget's "XPanel Astronaut" panel in sync with device status in three sizes
 * (44, 42 and otherwise 22). onUpdate inflates an offscreen layer-1 view for the widget's code,
 * styles it from the stored XPanelConfig, fills it through refreshAll and keeps it in widgetView.
 * pushWidgetUpdate then draws that view into a rounded bitmap, places it in a layer-2 RemoteViews
 * layout and hands it to AppWidgetManager. EventBus status messages re-run only the affected
 * updaters on the held view and push again. onUpdate must run first, since it sets both context
 * and widgetView.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.blankj.utilcode.util.DeviceUtils
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.WidgetAdapter
import unnamed.ChangeListHolder
import unnamed.ImageWidgetHelper
import unnamed.StorageConfig
import unnamed.StringCrypto
import unnamed.TextColorApplier
import unnamed.WidgetEntity
import unnamed.WidgetInfo

class XPanelAstronautAdapter(id: Int, data: WidgetInfo) : WidgetAdapter(id, data, false) {


    /**
     * Offscreen layer-1 view, null until onUpdate runs. Every updater and pushWidgetUpdate returns
     * early while it is null, so status events that arrive earlier change nothing.
     */
    private var widgetView: View? = null
    /**
     * Per-type default config, used when data has no stored XPanelConfig and as the fallback
     * colour source in onUpdate's applier lambdas.
     */
    private val config: XPanelConfig = XPanelConfig.forWidgetType(data.code)


    private fun updateBrightness(status: StorageConfig) {
        val view = widgetView ?: return
        val icon = view.findViewById<ImageView>(R.id.ivBrightness)
        val text = view.findViewById<TextView>(R.id.tvBrightness)
        // Only a strictly positive value selects the first icon: 0 or any negative value falls to
        // the else branch.
        if (status.gridRowsValue > 0) {
            icon?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_4)
            text?.text = StringCrypto.decrypt("")
        } else {
            icon?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_8)
            text?.text = StringCrypto.decrypt("")
        }
    }

    private fun updateWifi(status: StorageConfig) {
        val view = widgetView ?: return
        val icon = view.findViewById<ImageView>(R.id.ivWifi)
        val text = view.findViewById<TextView>(R.id.tvWifi)
        if (status.isAutoRefresh) {
            icon?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_3)
            text?.text = StringCrypto.decrypt("")
        } else {
            icon?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_7)
            text?.text = StringCrypto.decrypt("")
        }
    }

    private fun updateBattery(status: StorageConfig) {
        val view = widgetView ?: return
        val pb = view.findViewById<ProgressBar>(com.prirara.mfmmbz.R.id.pbBattery)
        // The same integer fills both the bar and the label, so 57 shows as progress 57 and text
        // "57%".
        pb?.progress = status.gridColumnsValue
        val percent = view.findViewById<TextView>(com.prirara.mfmmbz.R.id.tvBattery)
        percent?.text = "${status.gridColumnsValue}%"

        // 存储空间环形进度
        val pbStorage = view.findViewById<CircularProgressBar>(R.id.pbStorage)
        // Percentage of storage still free, computed in floating point, for example 30 units
        // available of 120 total gives 25f.
        val ratio = (100f * status.sdCardSpace.availableSize / status.sdCardSpace.totalSize)
        pbStorage?.progress = ratio
        val free = view.findViewById<TextView>(R.id.tvLastStorage)
        free?.text = StringCrypto.decrypt("") +
                ImageWidgetHelper.formatFileSize(status.sdCardSpace.availableSize)
        val total = view.findViewById<TextView>(R.id.tvTotalStorage)
        total?.text = StringCrypto.decrypt("") +
                ImageWidgetHelper.formatFileSize(status.sdCardSpace.totalSize)
    }

    private fun updateCellular(status: StorageConfig) {
        val view = widgetView ?: return
        val icon = view.findViewById<ImageView>(R.id.ivCellular)
        val text = view.findViewById<TextView>(R.id.tvCellular)
        if (status.isSdCardMounted) {
            icon?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_1)
            text?.text = StringCrypto.decrypt("")
        } else {
            icon?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_5)
            text?.text = StringCrypto.decrypt("")
        }
    }

    /**
     * Assigned in onUpdate before widgetView is set, so any call that gets past pushWidgetUpdate's
     * widgetView check can read it.
     */
    private lateinit var context: Context


    /**
     * Renders the held layer-1 view into a bitmap whose size matches the widget type, so the home
     * screen shows the already styled view as an image, with live text colours and click targets
     * layered on top.
     */
    private fun pushWidgetUpdate() {
        val view = widgetView ?: return
        // A stored config takes priority over the per-type default field.
        val config22 = data.getConfig(XPanelConfig::class.java) ?: config
        val views = when (data.code) {
            WidgetType.XPanel_Astronaut_44.code -> {
                val views = createRemoteViews(context, R.layout.view_xpanel_astronaut_44_1_layer2)
                //图片截取
                val viewWidth = context.resources.getDimensionPixelSize(R.dimen.pipi_dp_305)
                // The 44 layout captures a 305×320 dp area, the 42 layout a 305×145 dp area, and
                // the fallback a 140 dp square.
                val viewHeight = context.resources.getDimensionPixelSize(R.dimen.pipi_dp_320)
                views.setImageViewBitmap(
                    com.prirara.mfmmbz.R.id.bg,
                    ImageWidgetHelper.getRoundedViewBitmap(view, viewWidth, viewHeight)
                )
                views.setTextColor(R.id.tvDate2, config22.textColor.color)
                views
            }

            WidgetType.XPanel_Astronaut_42.code -> {
                val views = createRemoteViews(context, R.layout.view_xpanel_astronaut_42_1_layer2)
                val viewWidth = context.resources.getDimensionPixelSize(R.dimen.pipi_dp_305)
                val viewHeight = context.resources.getDimensionPixelSize(R.dimen.pipi_dp_145)
                views.setImageViewBitmap(
                    com.prirara.mfmmbz.R.id.bg,
                    ImageWidgetHelper.getRoundedViewBitmap(view, viewWidth, viewHeight)
                )
                views
            }

            else -> {
                val views = createRemoteViews(context, R.layout.view_xpanel_astronaut_22_1_layer2)
                val w = context.resources.getDimensionPixelSize(R.dimen.pipi_dp_140);
                views.setImageViewBitmap(
                    com.prirara.mfmmbz.R.id.bg, ImageWidgetHelper.getRoundedViewBitmap(
                        view,
                        w,
                        w
                    )
                )
                views
            }
        }
        // These colours apply to whichever layout the when chose, on top of the captured bitmap.
        views.setTextColor(com.prirara.mfmmbz.R.id.tvTime, config22.textColor.color)
        views.setTextColor(R.id.tvWeek, config22.textColor.color)
        views.setTextColor(com.prirara.mfmmbz.R.id.tvDate, config22.textColor.color)
        views.setTextColor(R.id.tvDate2, config22.textColor.color)
        views.setTextColor(R.id.tvAP, config22.textColor.color)

        // Both tiles use request code 100, so they stay separate PendingIntents only if their two
        // intents differ under Intent.filterEquals; otherwise FLAG_UPDATE_CURRENT makes them share
        // one. FLAG_IMMUTABLE meets the mutability-flag rule on Android 12 and later.
        views.setOnClickPendingIntent(
            R.id.clickCellular,
            PendingIntent.getActivity(
                context, 100, ImageWidgetHelper.createActivityIntent(),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        views.setOnClickPendingIntent(
            R.id.clickWifi,
            PendingIntent.getActivity(
                context, 100, ImageWidgetHelper.createNewTaskIntent(),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        // 给小部件设置点击事件
        views.setOnClickPendingIntent(com.prirara.mfmmbz.R.id.rootView, createPendingIntent(context, appWidgetId))
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Replaces the whole widget content for this id on every push, so all text colours and
        // click intents must be set again each time.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }


    /**
     * Fetches one status snapshot and runs all five updaters on it, used on a full rebuild rather
     * than for single changes.
     */
    private fun refreshAll() {
        val status = NewAppWidgetManager.getDeviceStatus()
        updateWifi(status)
        updateCellular(status)
        updateBattery(status)
        updateBrightness(status)
        updateBluetooth(status)
        val v = widgetView ?: return
        // Only the 42 and 44 layouts show system and model labels. The 22 layout skips them.
        if (data.code == WidgetType.XPanel_Astronaut_42.code || data.code == WidgetType.XPanel_Astronaut_44.code) {
            v.findViewById<TextView>(R.id.tvSystemType)?.text = ImageWidgetHelper.getRomVersionName()
            v.findViewById<TextView>(R.id.tvDeviceType)?.text = DeviceUtils.getModel()
        }
    }

    /**
     * Walks the tree depth-first, adding every non-group TextView to result and returning the
     * number of non-group views seen. For example, a root holding a TextView, an ImageView and a
     * nested group with one TextView returns 3 and adds 2 TextViews. A null view returns 0 and
     * adds nothing.
     */
    private fun collectTextViews(view: View?, result: ArrayList<TextView>): Int {
        var count = 0
        if (view == null) return 0
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                var child = view.getChildAt(i)
                if (child is ViewGroup) {
                    // Nested groups add their own leaf count instead of counting as 1.
                    count += collectTextViews(view.getChildAt(i), result)
                } else {
                    if (child is TextView) {
                        result.add(child)
                    }
                    count += 1
                }

            }
        } else {
            if (view is TextView) {
                result.add(view)
            }
            count += 1
        }
        return count
    }


    private fun updateBluetooth(status: StorageConfig) {
        val view = widgetView ?: return
        val icon = view.findViewById<ImageView>(R.id.ivBluetooth)
        val text = view.findViewById<TextView>(R.id.tvBluetooth)
        if (status.isCompactMode) {
            icon?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_2)
            text?.text = StringCrypto.decrypt("")
        } else {
            icon?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_6)
            text?.text = StringCrypto.decrypt("")
        }
    }

    /**
     * Runs on the main thread, where touching the views is allowed. One snapshot serves every key
     * in the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(msg: ChangeListHolder) {
        Tag.logMessage(
            StringCrypto.decrypt("") + msg.changeList.joinToString(StringCrypto.decrypt("")),
            StringCrypto.decrypt("")
        )
        val status = NewAppWidgetManager.getDeviceStatus()
        // Each key runs at most one updater, the first branch that matches. Keys that match no
        // branch are skipped, and repeated keys simply run their updater again.
        msg.changeList.forEach {
            when (it) {
                StringCrypto.decrypt("") -> updateWifi(status)
                StringCrypto.decrypt("") -> updateBluetooth(status)
                StringCrypto.decrypt("") -> updateCellular(status)
                StringCrypto.decrypt("") -> updateBrightness(status)
                StringCrypto.decrypt("") -> updateBattery(status)
            }
        }
        // Pushes once after all keys, even when no key matched, so the widget is always redrawn
        // from the held view.
        pushWidgetUpdate()
    }


    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        entity: WidgetEntity,
        widgetData: WidgetInfo
    ) {
        // A fresh layer-1 view is inflated on every onUpdate, and widgetView is replaced only
        // after styling finishes.
        val layer1View = when (widgetData.code) {
            WidgetType.XPanel_Astronaut_44.code -> {
                View.inflate(context, R.layout.view_xpanel_astronaut_44_1_layer1, null)
            }

            WidgetType.XPanel_Astronaut_42.code -> {
                View.inflate(context, R.layout.view_xpanel_astronaut_42_1_layer1, null)
            }

            else -> {
                View.inflate(context, R.layout.view_xpanel_astronaut_22_1_layer1, null)
            }
        }
        // This local shadows the field. The applier lambdas below read this.config, the per-type
        // default, not this stored value.
        val config = data.getConfig(XPanelConfig::class.java) ?: config
        this.context = context
        val textViews = arrayListOf<TextView>()
        // The returned count is not used. Only the collected TextViews matter here.
        collectTextViews(layer1View, textViews)
        textViews.forEach {
            TextColorApplier.apply(it, config.textColor) {
                it.setTextColor(this.config.textColor.color)
            }
        }
        layer1View.findViewById<ImageView>(com.prirara.mfmmbz.R.id.imgBg).let {
            BackgroundColorApplier.apply(
                context,
                it,
                config.backgroundColor
            ) {
                it.setBackgroundColor(Color.parseColor(this.config.backgroundColor.color))
            }
            // Alpha applies to the background image only, after its colour is set.
            AlphaApplier.apply(it, config.alpha)
        }
        widgetView = layer1View
        // refreshAll needs widgetView set, so it must come after the assignment above, and
        // pushWidgetUpdate captures the result of refreshAll, so it must come last.
        refreshAll()
        pushWidgetUpdate()
    }
}
