package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.FrameLayout
import com.dalritro.pipi.wallpaper.R

/**
 * 没有专用适配器的小组件：用它的编辑 provider 摆出视图，画成图片放进 RemoteViews
 */
class PreviewWidgetAdapter(id: Int, data: WidgetInfo) : WidgetAdapter(id, data, false) {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: WidgetEntity, data: WidgetInfo) {
        val views = createRemoteViews(context, R.layout.widget_preview_picture)
        val provider = WidgetViewFactory.createEditProvider(data)
        if (provider != null) {
            val view = provider.createView(context, FrameLayout(context))
            provider.onContextReady(context)
            views.setImageViewBitmap(R.id.ivBg, ImageWidgetHelper.getViewBitmapForWidget(view, data))
        }
        views.setOnClickPendingIntent(R.id.rootView, createPendingIntent(context, this.appWidgetId))
        appWidgetManager.updateAppWidget(this.appWidgetId, views)
    }
}
