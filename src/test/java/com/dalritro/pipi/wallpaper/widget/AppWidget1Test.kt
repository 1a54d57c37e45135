package com.dalritro.pipi.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RemoteViews
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.TimeUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.launcher.ServerHost
import com.dalritro.pipi.wallpaper.launcher.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import stubserver.StubServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Date
import javax.imageio.ImageIO

/**
 * A placed time widget is updated as the launcher asks (APPWIDGET_UPDATE to its provider): its RemoteViews
 * carry the date with week day and lunar date, the battery level and the free storage with the used share. The icon
 * and week widgets show the server's time-widget info and open the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppWidget1Test.ShadowProviderUpdate::class])
class AppWidget1Test {

    /** As the system's widget service does: an update for a provider reaches each widget of that provider. */
    @Implements(AppWidgetManager::class)
    class ShadowProviderUpdate : ShadowAppWidgetManager() {
        @Implementation
        fun updateAppWidget(provider: ComponentName, views: RemoteViews) = updateAppWidget(getAppWidgetIds(provider), views)

        /** A placed widget's info names its provider. */
        @Implementation
        public override fun getAppWidgetInfo(id: Int): AppWidgetProviderInfo? = super.getAppWidgetInfo(id)
            ?: getAppWidgetProviderFor(id)?.let { AppWidgetProviderInfo().apply { provider = ComponentName(RuntimeEnvironment.getApplication(), it.javaClass) } }
    }

    private val server = StubServer()
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule
    val host = ServerHost(server)

    @Test
    fun placedWidgetShowsDateBatteryAndStorage() {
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

    /** Enabling a widget starts the widget data service, which fetches the time-widget info; the icon and week widgets show its text and picture; the icon opens the app. */
    @Test
    fun iconAndWeekWidgetsShowTheServersInfoAndTheIconOpensTheApp() {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", it) }
        server.file("time/day.png", png.toByteArray())
        server.put("time", """{"title":"Good day","week":"Friday","ymd":"2024-05-10","copywritingContent":"Rest",
            "copywritingImage":"${server.url("time/day.png")}"}""").route("time")
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val icon = widgets.createWidget(AppIconWidget::class.java, R.layout.layout_rv_icon_widget)
        val week = widgets.createWidget(AppWeekWidget::class.java, R.layout.layout_rv_week_widget)
        // enabling the widgets starts the widget data service; Android then runs it
        val started = generateSequence { shadowOf(app).nextStartedService }.toList()
        Robolectric.buildService(WidgetDataService::class.java, started.single { it.component?.className == WidgetDataService::class.java.name }).create()
        waitFor { widgets.getViewFor(week).findViewById<TextView>(R.id.tvWeekDay).text == "Friday" }

        assertEquals("Good day", widgets.getViewFor(icon).findViewById<TextView>(R.id.tvName).text)
        val pictureWidths = { listOf(icon to R.id.imgIcon, week to R.id.imgCover).map { (id, image) ->
            (widgets.getViewFor(id).findViewById<ImageView>(image).drawable as? BitmapDrawable)?.bitmap?.width } }
        waitFor { pictureWidths() == listOf(4, 4) }
        assertEquals(listOf(4, 4), pictureWidths())
        val weekView = widgets.getViewFor(week)
        assertEquals(listOf("Friday", "2024-05-10", "Rest"), listOf(R.id.tvWeekDay, R.id.tvWeekDayEn, R.id.tvDes).map { weekView.findViewById<TextView>(it).text })
        widgets.getViewFor(icon).findViewById<View>(R.id.llRootView).performClick()
        assertEquals(MyLauncherActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    /** Each old widget's tap is bound to its root: AppWidget2 to 8 open the app, AppWidget9 its (hidden) launch target. */
    @Test
    fun eachOldWidgetOpensFromATapOnItsRoot() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val layouts = listOf(R.layout.app_widget2, R.layout.app_widget3, R.layout.app_widget4, R.layout.app_widget5,
            R.layout.app_widget6, R.layout.app_widget7, R.layout.app_widget8, R.layout.app_widget9)
        listOf(AppWidget2::class.java, AppWidget3::class.java, AppWidget4::class.java, AppWidget5::class.java, AppWidget6::class.java,
            AppWidget7::class.java, AppWidget8::class.java, AppWidget9::class.java).zip(layouts).forEach { (provider, layout) ->
            val id = widgets.createWidget(provider, layout)
            ShadowLooper.idleMainLooper()
            widgets.getViewFor(id).findViewById<View>(R.id.rootView).performClick()
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(provider.simpleName, if (provider == AppWidget9::class.java) "" else MyLauncherActivity::class.java.name, opened?.component?.className)
        }
    }

    /**
     * "Set widget" on the widget tab's page pins that widget; the page stops before, as it opens, on a hidden colour
     * (Color.parseColor("") in updateSpanText), so the test goes up to there.
     */
    @Test
    fun widgetPageOpensFromTheTabAndStopsOnAHiddenColour() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = WidgetFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.requireView().findViewById<View>(R.id.ll1).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WidgetDetailActivity::class.java.name, intent.component?.className)
        val stop = assertThrows(StringIndexOutOfBoundsException::class.java) {
            Robolectric.buildActivity(WidgetDetailActivity::class.java, intent).setup()
        }
        assertTrue(stop.stackTrace.any { it.methodName == "updateSpanText" })
    }
}
