/*
 * Renders a weather widget with a row of app shortcut icons. An inflated view is filled with
 * status and cached weather data and drawn into a background bitmap, and each icon gets its own
 * click intent on the RemoteViews. onUpdate stores the Context, renders at once with whatever
 * weather is cached, then asks WeatherQueryManager for fresh weather. The callback re-renders this
 * widget only. An EventBus handler also re-renders on matching device status changes, reusing the
 * stored Context, so nothing is drawn before the first onUpdate.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.widget_new.utils.AppEnum
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherQueryManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SmartWeatherWidget(appWidgetId: Int, widgetConfig: WidgetInfo) :
    WidgetAdapter(appWidgetId, widgetConfig) {
    private val weatherViewLogic = HomeWidgetBinder()
    /**
     * Only onUpdate sets this; renderWeether returns without drawing while it is null.
     */
    private var context: Context? = null
    private val weatherListener = object : WeatherQueryManager.ResultCallback {
        // The passed weatherResult is not read; the render re-reads the cache by appWidgetId.
        override fun onResult(entityId: Int, weatherResult: WeatherFetcher.WeatherResult) {
            // Results for other widget ids are dropped, e.g. a result for id 5 reaching widget 7
            // returns before rendering.
            val cacheWidgetId = this@SmartWeatherWidget.appWidgetId
            // 更新指定widget天气
            if (cacheWidgetId != entityId) return
            renderWeether()
        }
    }

    /**
     * Each call builds a whole new RemoteViews and replaces the widget's views with it, so every
     * click intent is set again each time.
     */
    private fun renderWeether() {
        val targetContext = context ?: return
        val layoutView = LayoutInflater.from(targetContext).inflate(R.layout.view_super_widget_smart_purple_46_1, null)

        weatherViewLogic.bindStatusWidget(layoutView)
        // 渲染天气信息
        val weatherResult = WeatherQueryManager.INSTANCE.getCachedWeather(appWidgetId)
        // With no cached weather yet, only the status part is bound and the weather part stays as
        // inflated.
        if (weatherResult != null) {
            weatherViewLogic.bindWeatherWidget(layoutView, weatherResult)
        }

        val rv = createRemoteViews(targetContext, R.layout.layout_super_widget_smart_purple_46_1)
        rv.setImageViewBitmap(R.id.ivBg, ImageWidgetHelper.getViewBitmapForWidget(layoutView, data))
        ImageWidgetHelper.setClickIntent(rv, targetContext, R.id.ivTaobao, appWidgetId, ImageWidgetHelper.createLaunchIntent(AppEnum.TAO_BAO.appPackage))
        ImageWidgetHelper.setClickIntent(rv, targetContext, R.id.ivWangyiyun, appWidgetId, ImageWidgetHelper.createLaunchIntent(AppEnum.WANG_YI_YUN_YIN_YUE.appPackage))
        ImageWidgetHelper.setClickIntent(rv, targetContext, R.id.ivTel, appWidgetId, ImageWidgetHelper.createDataViewIntent())
        ImageWidgetHelper.setClickIntent(rv, targetContext, R.id.ivWeibo, appWidgetId, ImageWidgetHelper.createLaunchIntent(AppEnum.WEI_BO.appPackage))
        ImageWidgetHelper.setClickIntent(rv, targetContext, R.id.ivXiaohongshu, appWidgetId, ImageWidgetHelper.createLaunchIntent(AppEnum.XIAO_HONG_SHU.appPackage))
        ImageWidgetHelper.setClickIntent(rv, targetContext, R.id.ivSms, appWidgetId, ImageWidgetHelper.createBrowserIntent())
        ImageWidgetHelper.setClickIntent(rv, targetContext, R.id.ivWechat, appWidgetId, ImageWidgetHelper.createComponentIntent())
        ImageWidgetHelper.setClickIntent(rv, targetContext, R.id.ivAlipay, appWidgetId, ImageWidgetHelper.createLinkIntent())
        ImageWidgetHelper.setClickIntent(rv, targetContext, R.id.ivAlbum, appWidgetId, ImageWidgetHelper.createGalleryIntent())
        ImageWidgetHelper.setClickIntent(rv, targetContext, R.id.ivDouyin, appWidgetId, ImageWidgetHelper.createLaunchIntent(AppEnum.DOU_YIN.appPackage))
        // The root click passes appWidgetId + 1000 rather than appWidgetId, so for widget 7 it
        // uses 1007 while the icons use 7.
        ImageWidgetHelper.setClickIntent(rv, targetContext, R.id.rootView, appWidgetId + 1000, ImageWidgetHelper.createWidgetIntent())
        AppWidgetManager.getInstance(targetContext).updateAppWidget(appWidgetId, rv)
    }

    override fun onUpdate(
        context: Context,
        manager: AppWidgetManager,
        entity: WidgetEntity,
        widgetConfig: WidgetInfo
    ) {
        this.context = context
        // Rendering before the request shows cached content right away instead of waiting for the
        // weather query to answer.
        renderWeether()
        // 开始请求天气
        WeatherQueryManager.INSTANCE.submitRequest(appWidgetId, null, 3, weatherListener)
    }

    /**
     * 设备状态变化时重新渲染
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(m: ChangeListHolder) {
        // Re-renders only when the change list holds every one of the seven decoded keys at once;
        // a list with some but not all of them is ignored.
        if (m.changeList.containsAll(listOf(StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""),StringCrypto.decode("")))) {
            renderWeether()
        }
    }
}
