package com.dalritro.pipi.wallpaper.gravity.core3

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.core.WallpaperHost
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.landing.LandingActivity
import com.dalritro.pipi.wallpaper.landing.LandingItemFragmenAdapter
import com.dalritro.pipi.wallpaper.landing.core.view.LandingService
import com.dalritro.pipi.wallpaper.launcher.FreshInstall
import com.dalritro.pipi.wallpaper.launcher.ServerHost
import com.dalritro.pipi.wallpaper.launcher.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.ActivityStateChecker
import unnamed.DragPoint
import unnamed.ParticleSystem
import unnamed.WallpaperSetter

/**
 * Setting a 4D (gravity) or a landing wallpaper opens the system's chooser for its engine; the engine Android
 * attaches builds its GL view with the sensor listener, whose GL thread stops at EGL (no native GL here).
 */
@RunWith(RobolectricTestRunner::class)
class Wallpaper4DServiceTest {

    private lateinit var activity: Activity

    private val server = StubServer()

    @get:Rule
    val host = ServerHost(server)

    @Before
    fun app() {
        FreshInstall.reset()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun fourDThemeIsKeptAndItsEngineRendersUpToEgl() {
        // what the 4D preview's "set" does once its unlock gate has passed
        ActivityStateChecker.showRewardAd(activity, 200, ActivityStateChecker.Callback("theme7", "Theme 7", activity.cacheDir.path))

        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.intent.action)
        assertEquals(ComponentName(activity, Wallpaper4DService::class.java),
            chooser.intent.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        assertEquals("theme7", ActivityStateChecker.savedTheme()!!.path)

        val host = WallpaperHost(Wallpaper4DService::class.java).attach()
        assertTrue(host.shown)
        assertTrue(host.awaitGlThreadStop() is LinkageError)
    }

    @Test
    fun landingEngineIsChosenAndRendersUpToEgl() {
        WallpaperSetter.startWallpaperService(activity)

        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(400, chooser.requestCode)
        assertEquals(ComponentName(activity, LandingService::class.java), chooser.intent.getParcelableExtra<ComponentName>(""))

        val host = WallpaperHost(LandingService::class.java).attach()
        assertTrue(host.shown)
        assertTrue(host.awaitGlThreadStop() is LinkageError)
    }

    /** A turn of the screen: the landing renderer builds its physics world for the new size and puts each element in it. */
    @Test
    fun landingElementsMoveIntoTheWorldOfANewScreenSize() {
        val physics = ParticleSystem().apply { setDensity(1f) }
        val element = DragPoint(100f, 100f, 0)
        physics.setScreenSize(1080, 1920)
        physics.resetPosition(element)
        val first = element.getTarget()
        physics.setScreenSize(1920, 1080)
        physics.resetPosition(element)
        assertTrue(element.getTarget() !== first)
    }

    /**
     * The landing list as the home row's "more" opens it (LandingController, no extras): it asks for its categories
     * and then for the shown category's wallpapers, and holds the server's items. It stops laying out the first
     * one: the cover's background colour is a hidden string (LandingItemFragmenAdapter.pickBackgroundColor), so no
     * item is bound for a click to open the preview.
     */
    @Test
    fun landingListHoldsTheServersWallpapersUpToTheirHiddenColours() {
        server.put("categories", """[{"id":1,"name":"Stars","code":"s","wallpaperType":4,"defaultShow":true}]""")
            // paths and keys are hidden (empty): the categories request carries the landing mode, the list request
            // ends with its page size
            .route("categories") { it.value() == "4" }
            .put("landing", """[{"id":31,"wallpaperName":"a"},{"id":32,"wallpaperName":"b"}]""")
            .route("landing") { it.value() == "${HomePresenter.PAGE_SIZE}" }
        val page = Robolectric.buildActivity(LandingActivity::class.java)
        val stop = assertThrows(StringIndexOutOfBoundsException::class.java) { page.setup(); waitFor { false } }
        assertEquals("pickBackgroundColor",
            stop.stackTrace.first { it.className == LandingItemFragmenAdapter::class.java.name }.methodName)
        assertEquals(1, server.received("categories").size)
        val list = page.get().findViewById<RecyclerView>(R.id.recyclerViewLandingItem).adapter as LandingItemFragmenAdapter
        assertEquals(listOf(31, 32), list.data.map { it.id })
    }
}
