package com.dalritro.pipi.wallpaper.assorted

import android.app.Activity
import android.content.pm.ShortcutManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.assorted.theme.AssortedThemeSetIconItemFragment
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.bean.InnerAdConfigBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.launcher.ServerHost
import com.dalritro.pipi.wallpaper.launcher.waitFor
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.shortcuts.installedAppsWithOneMissingIcon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import unnamed.UserStatusManager

/**
 * The assorted bundle page opens on its theme part. Without VIP, applying it needs a reward video; no ad
 * answers, so the theme is neither fetched nor applied. Once the server's user info says VIP, applying fetches
 * from the server the theme that the ad config names for the bundle.
 */
@RunWith(RobolectricTestRunner::class)
class AssortedWallpaperActivityTest {

    private val server = StubServer()

    @get:Rule
    val host = ServerHost(server)

    @Test
    fun themeIsAppliedOnlyPastTheVipOrRewardGate() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        AssortedWallpaperActivity.launch(from, WallPaperBean())
        val open = shadowOf(from).nextStartedActivity
        assertEquals(AssortedWallpaperActivity::class.java.name, open.component!!.className)
        val page = Robolectric.buildActivity(AssortedWallpaperActivity::class.java, open).setup().get()
        ShadowLooper.idleMainLooper()
        val setup = page.findViewById<TextView>(R.id.setup)
        // the theme part's button label (a hidden string, handed back as written)
        assertEquals("k+8fKeaIs9v51gCfE5c=", setup.text.toString())

        setup.performClick()
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals(0, server.requests().size)
        assertNull(ShadowDialog.getLatestDialog())

        server.put("user", """{"userInfo":{"wallpaperVipDto":{"wallpaperVipList":[{"vipType":1}]}}}""").route("user")
        UserStatusManager.loadDeviceInfo()
        waitFor { UserStatusManager.hasVipTypeOne() }
        AdManager.setAdConfig(InnerAdConfigBean().apply { assortedThemeId = 9 })
        val asked = server.requests().size
        setup.performClick()
        waitFor { server.requests().size > asked }
        assertEquals(asked + 1, server.requests().size)
        assertEquals("9", server.requests().last().value())
    }

    @Test
    fun installIconPinsTheIconsThatLoadWhenAnotherFails() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val apps = installedAppsWithOneMissingIcon(server, from)
        AssortedWallpaperActivity.launch(from, WallPaperBean())
        val page = Robolectric.buildActivity(AssortedWallpaperActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // the icon page of the theme's set dialog (whose tabs stop at a hidden colour), on the assorted page
        val icons = AssortedThemeSetIconItemFragment().apply { themeBean = ThemeBean().apply { id = 7; this.apps = apps } }
        page.supportFragmentManager.beginTransaction().add(android.R.id.content, icons).commitNow()
        waitFor { icons.requireView().findViewById<RecyclerView>(R.id.rcvList).adapter!!.itemCount == 2 }
        icons.requireView().findViewById<View>(R.id.tvInstallIcon).performClick()
        val shortcuts = page.getSystemService(ShortcutManager::class.java)!!
        waitFor { shortcuts.pinnedShortcuts.isNotEmpty() }
        assertEquals(listOf("7com.example.mail"), shortcuts.pinnedShortcuts.map { it.id })
    }
}
