/*
 * Keeps the latest time-widget info in memory and, each time new info is saved, pushes an update
 * to every placed AppIconWidget. Callers read the info back with getWidgetsInfo, and hasFlagExtra
 * checks an intent for a boolean flag stored under flagExtraKey. Nothing is persisted here, so the
 * info lasts only as long as this object.
 */
package unnamed

import unnamed.StringDecoder.decode

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.timing.operation.bean.TimeWidgetsInfo
import com.dalritro.pipi.wallpaper.widget.AppIconWidget
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean

object WidgetRefreshManager {

    /**
     * 时间组件信息
     */
    private var widgetsInfo: TimeWidgetsInfo? = null

    /**
     * intent中携带的标志位的key
     */
    @JvmField
    val flagExtraKey: String = decode("")

    private fun refreshAllWidgets() {

        // Without an application instance nothing is refreshed, but the saved info stays in
        // widgetsInfo.
        val mainApplication = MainApplication.getInstanceOrNull() ?: return

        val appWidgetManager = AppWidgetManager.getInstance(mainApplication)

        val componentName = ComponentName(mainApplication, AppIconWidget::class.java)

        // Each placed widget id gets its own new WidgetBean carrying the same code.
        appWidgetManager.getAppWidgetIds(componentName)?.forEach {

            WidgetManager.updateWidget(mainApplication, WidgetBean(it).apply {

                code = decode("")

            })

        }

    }

    fun getWidgetsInfo(): TimeWidgetsInfo? {

        return widgetsInfo

    }

    /**
     * 保存组件信息并刷新组件
     */
    fun updateWidgetsInfo(info: TimeWidgetsInfo) {

        // Stored first, so getWidgetsInfo already returns the new info while the refresh runs.
        widgetsInfo = info

        refreshAllWidgets()

    }

    /**
     * 判断[intent]中是否含有标志位
     */
    fun hasFlagExtra(intent: Intent): Boolean {

        // An intent without this extra counts as having no flag.
        return intent.getBooleanExtra(flagExtraKey, false)

    }

}
