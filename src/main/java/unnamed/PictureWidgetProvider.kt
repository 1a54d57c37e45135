/*
 * Renders a picture widget. It picks a background image from the widget type, draws it into an
 * inflated layout, and crops that view into a bitmap. It then sends the bitmap to the home screen
 * through RemoteViews with a click intent.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType

class PictureWidgetProvider(appWidgetId: Int, data: WidgetInfo) :
    WidgetAdapter(appWidgetId, data, false) {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        entity: WidgetEntity,
        widgetInfo: WidgetInfo,
    ) {
        // Each listed widget type code selects its own mipmap. Any other code, including unknown
        // ones, falls through to the default image.
        val backId = when {
            widgetInfo.widgetType == WidgetType.Creativity_Spell_Rich_22.code ->
                R.mipmap.wimvvp

            widgetInfo.widgetType == WidgetType.Creativity_Spell_Taohua_22.code ->
                R.mipmap.wimvwi
            widgetInfo.widgetType == WidgetType.Creativity_Spell_Pingan_22.code ->
                R.mipmap.wimv3w

            widgetInfo.widgetType == WidgetType.Creativity_Spell_Haoyun_22.code ->
                R.mipmap.wimvgv

            /*圣诞*/widgetInfo.widgetType == WidgetType.Picture_Christmas_Cake_22.code ->
                R.mipmap.win2op
            widgetInfo.widgetType == WidgetType.Picture_Christmas_Atmosphere_22.code ->
                R.mipmap.win29r
            widgetInfo.widgetType == WidgetType.Picture_Christmas_Tree_22.code ->
                R.mipmap.win2_z
            /*原始*/else -> R.mipmap.wimvop
        }
        // The layout is inflated into a detached view only to be drawn. RemoteViews cannot carry a
        // live view, so the view is turned into a bitmap below.
        val bg = LayoutInflater.from(context)
            .inflate(R.layout.layout_widget_custom_remote_temple_22, null)
        (bg.findViewById<View>(R.id.bg) as ImageView).setImageResource(backId)
        val remoteViews =
            createRemoteViews(context, R.layout.layout_widget_custom_remote_temple_22)
        // The crop depends on widgetInfo, so the same background can give a different bitmap for
        // each widget.
        val bitmap =
            ImageWidgetHelper
                .getCroppedViewBitmap(bg, widgetInfo)
        remoteViews.setImageViewBitmap(R.id.bg, bitmap)
        remoteViews.setOnClickPendingIntent(
            R.id.rootView,
            createPendingIntent(context, appWidgetId)
        )

        // Nothing on screen changes until this call, and it replaces the whole layout for this
        // appWidgetId.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }
}
