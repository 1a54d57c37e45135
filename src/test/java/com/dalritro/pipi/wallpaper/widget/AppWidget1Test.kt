package com.dalritro.pipi.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Environment
import android.text.format.Formatter
import android.widget.ProgressBar
import android.widget.RemoteViews
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.launcher.FreshInstall
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import java.util.Date

/**
 * J12: a placed time widget is updated as the launcher asks (APPWIDGET_UPDATE to its provider): its RemoteViews
 * carry the date with week day and lunar date, the battery level and the free storage with the used share.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppWidget1Test.ShadowProviderUpdate::class])
class AppWidget1Test {

    /** As the system's widget service does: an update for a provider reaches each widget of that provider. */
    @Implements(AppWidgetManager::class)
    class ShadowProviderUpdate : ShadowAppWidgetManager() {
        @Implementation
        fun updateAppWidget(provider: ComponentName, views: RemoteViews) = updateAppWidget(getAppWidgetIds(provider), views)
    }

    @Before
    fun start() = FreshInstall.reset()

    @Test
    fun placedWidgetShowsDateBatteryAndStorage() {
        val app = RuntimeEnvironment.getApplication()
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 40, 25)
        val host = shadowOf(AppWidgetManager.getInstance(app))

        val id = host.createWidget(AppWidget1::class.java, R.layout.app_widget1)
        ShadowLooper.idleMainLooper()

        val view = host.getViewFor(id)
        val date = view.findViewById<TextView>(R.id.tvDate).text.toString()
        // the time and date patterns are hidden strings (empty here): week day and lunar date remain
        assertEquals(" ${TimeUtils.getChineseWeek(Date())} ${MyAppWidgetHelper.getChineseDate()}", date)
        // the battery intent's action and extras are hidden strings: no sticky battery answers, the level reads 0
        assertEquals("0%", view.findViewById<TextView>(R.id.tvChargeNum).text.toString())
        assertEquals(Formatter.formatFileSize(app, 25L * ShadowStatFs.BLOCK_SIZE), view.findViewById<TextView>(R.id.tvStorageNum).text.toString())
        assertEquals(75, view.findViewById<ProgressBar>(R.id.pbStorage).progress)
    }
}
