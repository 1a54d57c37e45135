package com.dalritro.pipi.wallpaper.desktop

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.launcher.FreshInstall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

/**
 * Turning the desktop island on binds its overlay service and registers its battery receiver; when another app
 * comes to the front, the island's overlay view is built showing its date face. It stops there: the last pet, the
 * on/off flags and the island's position share one hidden preference key (empty here), so reading the pet fails
 * before the date, lunar date and battery are written and before the view is added to the window. (The accessibility
 * service that reports the app stops earlier, in the text lock's app list read from that same key.)
 */
@RunWith(RobolectricTestRunner::class)
class DesktopIslandManagerTest {

    @Before
    fun app() = FreshInstall.reset()

    private fun overlayView(): ViewGroup? = DesktopIslandManager::class.java.getDeclaredField("desktopViewRef")
        .apply { isAccessible = true }.get(DesktopIslandManager).let { (it as WeakReference<*>?)?.get() as ViewGroup? }

    @Test
    fun islandServiceIsBoundAndItsOverlayBuiltWhenAnotherAppComesToFront() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // what the island screen's permission dialog does on "confirm"
        DesktopIslandManager.attachActivity(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(DesktopIslandManager.binderRef?.get())
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver === DesktopIslandManager.getBatteryReceiver() })

        // what the accessibility service hands on when another app comes to the front
        DesktopIslandManager.handleForegroundApp("com.example.chat")
        shadowOf(Looper.getMainLooper()).idle()
        val overlay = overlayView()!!
        assertEquals(View.VISIBLE, overlay.findViewById<View>(R.id.islandTypeDate).visibility)
        assertEquals(View.INVISIBLE, overlay.findViewById<View>(R.id.islandTypeCharge).visibility)
    }
}
