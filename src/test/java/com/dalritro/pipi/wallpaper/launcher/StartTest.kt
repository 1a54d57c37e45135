package com.dalritro.pipi.wallpaper.launcher

import android.widget.TextView
import com.dalritro.pipi.wallpaper.guest.GuestModeWallpaperListAct
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.google.android.material.tabs.TabLayout
import com.prirara.mfmmbz.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer

/** The two ways through the start (job J0), from the launcher intent of a fresh install. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {

    private val run = StartRun(StubServer().also { StartData.put(it) })

    @After
    fun stop() = run.stop()

    @Test
    fun consentGivenLeadsToTheMainTabs() {
        run.install()
        run.launch()
        run.answerConsent(true)
        val main = run.nextScreen()
        assertTrue(main.javaClass.name, main is MainActivity)
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        val names = (0 until tabs.tabCount).map {
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.main_tv_item_name).text.toString()
        }
        assertEquals(StartData.mainTabNames(main), names)
    }

    @Test
    fun consentDeclinedLeadsToTheGuestListOfTheServersWallpapers() {
        run.install()
        run.launch()
        run.answerConsent(false)
        val guest = run.nextScreen()
        assertTrue(guest.javaClass.name, guest is GuestModeWallpaperListAct)
        assertEquals(StartData.wallpaperNames, (guest as GuestModeWallpaperListAct).adapter.data.map { it.wallpaperName })
        assertTrue(run.texts(guest).containsAll(StartData.wallpaperNames))
    }
}
