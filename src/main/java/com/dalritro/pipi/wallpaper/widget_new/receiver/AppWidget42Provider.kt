/*
 * Supplies the new_widget_default_4_2 layout and rootView id to BaseAppWidgetProvider, and builds
 * the tap intent that opens AppWidgetSelectAct for one widget.
 */
package com.dalritro.pipi.wallpaper.widget_new.receiver

import android.app.PendingIntent
import android.content.Context
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.act.AppWidgetSelectAct
import unnamed.StringCrypto

class AppWidget42Provider : BaseAppWidgetProvider() {
    override fun getLayoutId(): Int {
        return R.layout.new_widget_default_4_2
    }

    override fun getRootViewId(): Int {
        return com.prirara.mfmmbz.R.id.rootView
    }

    /**
     * The request code is the widget id plus 1000 (id 20 gives 1020), so widgets never share a
     * PendingIntent; FLAG_UPDATE_CURRENT refreshes its extras.
     */
    override fun getClickPendingIntent(context: Context, appWidgetId: Int): PendingIntent {
        return PendingIntent.getActivity(
            context,
            appWidgetId + 1000,
            AppWidgetSelectAct.newIntent(context, appWidgetId, StringCrypto.decrypt("")),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
