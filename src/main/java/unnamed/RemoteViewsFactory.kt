package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import com.dalritro.pipi.wallpaper.widget.AppIconWidget
import com.dalritro.pipi.wallpaper.widget.AppQuickEntryWidget
import com.dalritro.pipi.wallpaper.widget.AppWeekWidget
import com.dalritro.pipi.wallpaper.widget.AppWidgetDynamicWallpaper
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.rv.BaseRemoteViews
import com.dalritro.pipi.wallpaper.widget.rv.DynamicWallpaperRemoteViews
import com.dalritro.pipi.wallpaper.widget.rv.IconRemoteViews
import com.dalritro.pipi.wallpaper.widget.rv.QuickEntryRemoteViews
import com.dalritro.pipi.wallpaper.widget.rv.WeekRemoteViews

/**
 * 旧版小组件：按桌面上小组件的 provider 选出它的 RemoteViews
 */
object RemoteViewsFactory {

    fun create(context: Context, bean: WidgetBean): BaseRemoteViews {
        val provider = AppWidgetManager.getInstance(context).getAppWidgetInfo(bean.appWidgetId)?.provider?.className
        return when (provider) {
            AppIconWidget::class.java.name -> IconRemoteViews(context, bean)
            AppWeekWidget::class.java.name -> WeekRemoteViews(context, bean)
            AppQuickEntryWidget::class.java.name -> QuickEntryRemoteViews(context, bean)
            else -> DynamicWallpaperRemoteViews(context, bean)
        }
    }

    /** 固定到桌面时用的 provider：1 列的是图标，2 行的是快捷入口，其余是星期 */
    fun providerFor(context: Context, bean: WidgetBean): Class<*>? {
        return when {
            bean.colNum == 1 -> AppIconWidget::class.java
            bean.rowNum >= 2 -> AppQuickEntryWidget::class.java
            else -> AppWeekWidget::class.java
        }
    }
}
