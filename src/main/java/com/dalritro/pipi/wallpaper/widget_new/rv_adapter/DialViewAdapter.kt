/*
 * Renders five dial-style clock widgets into home-screen RemoteViews, and keeps two of them
 * supplied with weather. onUpdate stores the Context and dispatches on the widget code to one
 * render method. For the vintage and broken-screen dials, it also submits a weather request whose
 * callback draws again when this widget's result arrives. Each render method inflates a view tree
 * offscreen, lets DialViewLogic fill it, snapshots it to a bitmap and pushes that bitmap through
 * AppWidgetManager. Render methods depend on the Context saved by onUpdate; EventBus messages also
 * trigger redraws, and onDetach cancels the pending weather request.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockWeatherConfig
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherQueryManager
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.DialViewLogic

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.ChangeListHolder
import unnamed.StringCrypto
import unnamed.WidgetAdapter
import unnamed.WidgetEntity
import unnamed.WidgetInfo
import unnamed.ImageWidgetHelper
import unnamed.BackgroundColorApplier

class DialViewAdapter(
    widgetId: Int,
    widgetInfo: WidgetInfo
) : WidgetAdapter(widgetId, widgetInfo) {

    /**
     * Set by each onUpdate and read by every render method, including those triggered by events or
     * weather callbacks; while it is null those methods return without drawing.
     */
    private var widgetContext: Context? = null

    /**
     * One DialViewLogic is shared by all render paths; it fills the inflated view tree with time,
     * colors, alpha and weather before the tree is turned into a bitmap.
     */
    private val dialViewLogic = DialViewLogic()

    /**
     * The widgetEntity and widgetInfo arguments are not read here; the dial type and configs come
     * from the adapter's data.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        widgetEntity: WidgetEntity,
        widgetInfo: WidgetInfo
    ) {
        widgetContext = context
        // Codes not matched here draw nothing, and no error is raised.
        when (data.widgetCode) {
            WidgetType.XPanel_Dial_Macaron.code -> {
                updateMacaron()
            }

            WidgetType.XPanel_Dial_Taikongren.code -> {
                updateTaikongren()
            }

            WidgetType.Clock_Dial_Simple.code -> {
                updateClockSimple()
            }

            WidgetType.XPanel_Dial_Vintage.code -> {
                updateVintage()
            }

            WidgetType.XPanel_Dial_Broken_Screen.code -> {
                dialBrokenScreen()
            }
        }

        // Only these two dials show weather. They render first with whatever weather is cached,
        // then this request delivers a result to resultCallback, which draws again.
        if (data.widgetCode == WidgetType.XPanel_Dial_Vintage.code || data.widgetCode == WidgetType.XPanel_Dial_Broken_Screen.code) {
            // With no stored config, a default ClockWeatherConfig supplies the location and the
            // number of forecast days.
            val weatherConfig = data.getConfig(ClockWeatherConfig::class.java) ?: ClockWeatherConfig()
            // The request is keyed by appWidgetId, the same key used by getCachedWeather and
            // cancelRequest.
            WeatherQueryManager.INSTANCE.submitRequest(
                requestId = appWidgetId,
                bean = weatherConfig.customArea.locationBean,
                forecastDays = weatherConfig.customArea.dailyNum,
                callback = resultCallback
            )
        }
    }

    /**
     * 时钟极简
     */
    private fun updateClockSimple() {
        val context = widgetContext?: return

        // Inflated without a parent, the tree is only drawn offscreen into a bitmap; it is never
        // attached to a window.
        val themeRoot = LayoutInflater.from(context).inflate(R.layout.view_widget_dial_simple_22_1, null)
        val widgetConfig = data
        // A stored ClockCustomConfig wins; otherwise defaults are derived from the widget code via
        // fromWidgetCode.
        var clockConfig = widgetConfig.getConfig(ClockCustomConfig::class.java)
        if (clockConfig == null){
            clockConfig = ClockCustomConfig.fromWidgetCode(widgetConfig.code)
        }

        // All DialViewLogic calls must run before the bitmap is taken; anything changed after
        // getCroppedViewBitmap would not reach the widget.
        dialViewLogic.updateDialInfo(themeRoot, context, widgetConfig)
        dialViewLogic.updateBackground(themeRoot, context, widgetConfig, clockConfig)
        dialViewLogic.updateTextColor(themeRoot, context, widgetConfig, clockConfig)
        dialViewLogic.updateAlpha(themeRoot, context, widgetConfig, clockConfig)

        val remoteViews = createRemoteViews(context, R.layout.layout_widget_dial_simple_22_1)

        // The snapshot uses the cropped variant, unlike the taikongren and macaron dials, which
        // use getViewBitmapForWidget.
        val themeBmp = ImageWidgetHelper.getCroppedViewBitmap(
            themeRoot,
            widgetConfig
        )
        remoteViews.setImageViewBitmap(com.prirara.mfmmbz.R.id.ivBg, themeBmp)
        // Tapping anywhere on the root view fires the pending intent built for this widget id.
        remoteViews.setOnClickPendingIntent(com.prirara.mfmmbz.R.id.rootView, createPendingIntent(context, appWidgetId))
        // This dial is pushed directly, without the animation container the other dials use.
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews)
    }

    /**
     * 太空人
     */
    private fun updateTaikongren() {
        val context = widgetContext?: return

        val themeRoot = LayoutInflater.from(context).inflate(R.layout.view_widget_dial_taikongren_22_1, null)

        val widgetConfig = data
        dialViewLogic.updateDialInfo(themeRoot, context, widgetConfig)
        val remoteViews = createRemoteViews(context, R.layout.layout_widget_dial_taikongren_22_1)
        val themeBmp = ImageWidgetHelper.getViewBitmapForWidget(themeRoot, widgetConfig)
        remoteViews.setImageViewBitmap(com.prirara.mfmmbz.R.id.ivBg, themeBmp)
        remoteViews.setOnClickPendingIntent(com.prirara.mfmmbz.R.id.rootView, createPendingIntent(context, appWidgetId))

        // The dial RemoteViews is nested in an animation container; clearing flAnimationContainer
        // first keeps repeated updates from stacking copies of the dial.
        val wrapperRemoteViews = createRemoteViews(context, R.layout.layout_widget_anim_container_22)
        wrapperRemoteViews.removeAllViews(R.id.flAnimationContainer)
        wrapperRemoteViews.addView(R.id.flAnimationContainer, remoteViews)
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, wrapperRemoteViews)
    }

    /**
     * 古董
     */
    private fun updateVintage() {
        val context = widgetContext?: return

        val themeRoot = LayoutInflater.from(context).inflate(R.layout.view_widget_xpanel_vintage_clock_44_1, null)
        val widgetConfig = data
        // A missing config falls back to a default ClockWeatherConfig, which then drives text
        // color, alpha and weather display.
        var clockConfig = widgetConfig.getConfig(ClockWeatherConfig::class.java)
        if (clockConfig == null){
            clockConfig = ClockWeatherConfig()
        }

        dialViewLogic.updateDialInfo(themeRoot, context, widgetConfig)
        dialViewLogic.updateTextColor(themeRoot, context, widgetConfig, clockConfig)
        dialViewLogic.updateAlpha(themeRoot, context, widgetConfig, clockConfig)

        // Reads only the cache, so the first draw after onUpdate may show no weather until
        // resultCallback triggers a redraw.
        val weatherResult = WeatherQueryManager.INSTANCE.getCachedWeather(appWidgetId)
        dialViewLogic.updateWeather(themeRoot, context, widgetConfig, clockConfig, weatherResult)

        val remoteViews = createRemoteViews(context, R.layout.layout_widget_xpanel_vintage_clock_44_1)
        val themeBmp = ImageWidgetHelper.getCroppedViewBitmap(
            themeRoot,
            widgetConfig
        )
        remoteViews.setImageViewBitmap(com.prirara.mfmmbz.R.id.bg, themeBmp)
        remoteViews.setOnClickPendingIntent(com.prirara.mfmmbz.R.id.rootView, createPendingIntent(context, appWidgetId))

        // The vintage dial uses the 44 container, while the other wrapped dials use the 22 one.
        val wrapperRemoteViews = createRemoteViews(context, R.layout.layout_widget_anim_container_44)
        wrapperRemoteViews.removeAllViews(R.id.flAnimationContainer)
        wrapperRemoteViews.addView(R.id.flAnimationContainer, remoteViews)
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, wrapperRemoteViews)
    }

    /**
     * Renders the broken-screen dial as two bitmaps: the dial face with weather goes into bg, and
     * a separately colored backdrop with alpha goes into ivBg.
     */
    private fun dialBrokenScreen() {
        val context = widgetContext?: return

        val themeRoot = LayoutInflater.from(context).inflate(R.layout.view_widget_xpanel_broken_screen_clock_22_1, null)
        val widgetConfig = data

        var clockConfig = widgetConfig.getConfig(ClockWeatherConfig::class.java)
        if (clockConfig == null){
            clockConfig = ClockWeatherConfig()
        }

        dialViewLogic.updateDialInfo(themeRoot, context, widgetConfig)
        val weatherResult = WeatherQueryManager.INSTANCE.getCachedWeather(appWidgetId)
        dialViewLogic.updateWeather(themeRoot, context, widgetConfig, clockConfig, weatherResult)

        val remoteViews = createRemoteViews(context, R.layout.layout_widget_xpanel_broken_screen_clock_22_1)
        val themeBmp = ImageWidgetHelper.getViewBitmapForWidget(themeRoot, widgetConfig)
        remoteViews.setImageViewBitmap(com.prirara.mfmmbz.R.id.bg, themeBmp)

        // A second inflated template supplies just the bg ImageView, which is colored on its own
        // so its opacity can differ from the dial face.
        val bgLayoutBinding = LayoutInflater.from(context).inflate(R.layout.layout_widget_custom_remote_temple_22, null)
        val bg = bgLayoutBinding.findViewById<ImageView>(com.prirara.mfmmbz.R.id.bg)
        // The trailing lambda is empty, so nothing further happens once the color is applied.
        BackgroundColorApplier.applyBackgroundColor(
            context = context,
            view = bg,
            choose = clockConfig.backgroundColor,
        ) {}

        // The config's alpha is passed as opacity, so only this backdrop bitmap is faded, not the
        // dial face drawn into bg.
        val bgBmp = ImageWidgetHelper.getCroppedViewBitmap(bg, widgetConfig, opacity = clockConfig.alpha)
        remoteViews.setImageViewBitmap(com.prirara.mfmmbz.R.id.ivBg, bgBmp)

        remoteViews.setOnClickPendingIntent(com.prirara.mfmmbz.R.id.rootView, createPendingIntent(context, appWidgetId))

        val wrapperRemoteViews = createRemoteViews(context, R.layout.layout_widget_anim_container_22)
        wrapperRemoteViews.removeAllViews(R.id.flAnimationContainer)
        wrapperRemoteViews.addView(R.id.flAnimationContainer, remoteViews)
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, wrapperRemoteViews)
    }

    /**
     * 马卡龙
     */
    private fun updateMacaron() {
        val context = widgetContext?: return

        val themeRoot = LayoutInflater.from(context).inflate(R.layout.view_widget_dial_macaron_22_1, null)

        val widgetConfig = data
        dialViewLogic.updateDialInfo(themeRoot, context, widgetConfig)
        val remoteViews = createRemoteViews(context, R.layout.layout_widget_dial_macaron_22_1)
        val themeBmp = ImageWidgetHelper.getViewBitmapForWidget(themeRoot, widgetConfig)
        remoteViews.setImageViewBitmap(com.prirara.mfmmbz.R.id.ivBg, themeBmp)
        remoteViews.setOnClickPendingIntent(com.prirara.mfmmbz.R.id.rootView, createPendingIntent(context, appWidgetId))

        val wrapperRemoteViews = createRemoteViews(context, R.layout.layout_widget_anim_container_22)
        wrapperRemoteViews.removeAllViews(R.id.flAnimationContainer)
        wrapperRemoteViews.addView(R.id.flAnimationContainer, remoteViews)
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, wrapperRemoteViews)
    }

    /**
     * Called on the main thread for each posted ChangeListHolder. The macaron and taikongren dials
     * redraw when the change list has their one key, vintage needs all three listed keys, and
     * broken screen redraws on every message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(m: ChangeListHolder) {
        when (data.widgetCode) {
            WidgetType.XPanel_Dial_Macaron.code -> {
                // The redraw is skipped unless the change list holds the key returned by
                // StringCrypto.decode.
                if (m.changeList.contains(StringCrypto.decode(""))) {
                    updateMacaron()
                }
            }

            WidgetType.XPanel_Dial_Taikongren.code -> {
                if (m.changeList.contains(StringCrypto.decode(""))) {
                    updateTaikongren()
                }
            }

            WidgetType.XPanel_Dial_Vintage.code -> {
                // containsAll requires every listed key to be present; if any one is missing, the
                // redraw is skipped.
                if (m.changeList.containsAll(
                        listOf(StringCrypto.decode(""), StringCrypto.decode(""),
                            StringCrypto.decode(""))
                    )) {
                    updateVintage()
                }
            }

            WidgetType.XPanel_Dial_Broken_Screen.code -> {
                // There is no change-list check here, so every message redraws this dial and
                // rereads the cached weather.
                dialBrokenScreen()
            }
        }
    }

    // ========== 天气 ==========
    private val resultCallback : WeatherQueryManager.ResultCallback = object : WeatherQueryManager.ResultCallback {
        // Results can arrive for any widget that submitted a request, so the id check below limits
        // redraws to this adapter's widget.
        override fun onResult(
            widgetId: Int,
            weatherResult: WeatherFetcher.WeatherResult
        ) {
            if (appWidgetId != widgetId) {
                return
            }

            // The dial type here comes from the constructor's widgetInfo, whereas the other
            // dispatches read data.widgetCode.
            val widgetCode = widgetInfo.widgetCode
            when (widgetCode) {
                WidgetType.XPanel_Dial_Vintage.code -> {
                    updateVintage()
                }

                WidgetType.XPanel_Dial_Broken_Screen.code -> {
                    dialBrokenScreen()
                }
            }
        }
    }

    /**
     * Only the two weather dials have requests to cancel; other codes just run the base detach.
     */
    override fun onDetach() {
        super.onDetach()

        when (data.widgetCode) {
            WidgetType.XPanel_Dial_Vintage.code, WidgetType.XPanel_Dial_Broken_Screen.code -> {
                WeatherQueryManager.INSTANCE.cancelRequest(appWidgetId)
            }
        }
    }
}
