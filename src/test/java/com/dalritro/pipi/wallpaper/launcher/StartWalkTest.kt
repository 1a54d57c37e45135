package com.dalritro.pipi.wallpaper.launcher

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.dalritro.pipi.wallpaper.guest.GuestModeWallpaperListAct
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * The start walked by touch on a phone of 360 x 740 dp: each control on the way has a size, lies on its window and
 * takes the touch that lands on its middle (the touch goes through the window, so a view that covers the control
 * takes it instead).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class StartWalkTest {

    private val run = StartRun(StubServer().also { StartData.put(it) })

    @After
    fun stop() = run.stop()

    @Test
    fun declinedStartToTheGuestDetailsSetByTouch() {
        run.install()
        run.launch()
        val consent = ShadowDialog.getLatestDialog()
        shows(consent.window!!, consent.findViewById(com.prirara.mfmmbz.R.id.tv_consent_agree))
        tap(consent.window!!, consent.findViewById(com.prirara.mfmmbz.R.id.tv_consent_decline))
        val guest = run.nextScreen(5_000) as GuestModeWallpaperListAct
        shows(guest.window, guest.findViewById(R.id.tvGetMore))
        val list = guest.findViewById<RecyclerView>(R.id.rcvList)
        tap(guest.window, list.getChildAt(0))
        val detail = run.nextScreen(5_000) as DetailActivity
        val set = detail.findViewById<RecyclerView>(R.id.rcvDetail).getChildAt(0).findViewById<View>(R.id.tvSetWallpaper)
        tap(detail.window, set)
        val again = ShadowDialog.getLatestDialog()
        assertTrue(again !== consent && again.isShowing)
        shows(again.window!!, again.findViewById(com.prirara.mfmmbz.R.id.tv_consent_agree))
    }

    /** The control has a size and lies within its window. */
    private fun shows(window: Window, view: View) {
        val root = window.decorView
        val at = IntArray(2)
        view.getLocationInWindow(at)
        val name = if (view.id > 0) root.resources.getResourceEntryName(view.id) else view.javaClass.simpleName
        val where = "$name at ${at[0]},${at[1]} ${view.width}x${view.height}"
        assertTrue("0 px: $where", view.isShown && view.width > 0 && view.height > 0)
        assertTrue("off the screen: $where", at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= root.width && at[1] + view.height <= root.height)
    }

    /** Touches the middle of a shown control through its window. */
    private fun tap(window: Window, view: View) {
        shows(window, view)
        val at = IntArray(2)
        view.getLocationInWindow(at)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
