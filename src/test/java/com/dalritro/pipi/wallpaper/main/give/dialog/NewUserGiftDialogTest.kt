/*
 * Drives the new-user gift, free-chance and red package dialogs on a bare Activity, and checks the
 * free-VIP unlock records. Each test starts from FreshInstall.reset. It shows a dialog through its
 * manager or DialogBuilder.PopupBuilder, idles the main looper so the dialog appears, takes it
 * from ShadowDialog.getLatestDialog, and clicks or keys its views. Results are read from the
 * dialogs' visibility and showing state, the toast count, a callback log and the preferences
 * behind NewUserGiftManage and FreeVipHelper.
 */
package com.dalritro.pipi.wallpaper.main.give.dialog

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.bean.InnerAdConfigBean
import com.dalritro.pipi.wallpaper.detail.elment.RedPackageDialog
import com.dalritro.pipi.wallpaper.launcher.FreshInstall
import com.dalritro.pipi.wallpaper.main.bean.RedPackage
import com.dalritro.pipi.wallpaper.main.give.NewUserGiftManage
import com.dalritro.pipi.wallpaper.vip.FreeVipHelper
import com.dalritro.pipi.wallpaper.vip.dialog.Detain4GetFreeChanceDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import unnamed.DialogBuilder

/**
 * The new-user gift: its reward video is asked for under an ad position that is a hidden string (empty
 * here), so no ad is ever requested: the page stays loading and no reward is granted (no reward dialog); closing
 * the gift records in the preferences that it was shown.
 * The red package: opened, then used, it closes and tells its caller it was opened and used (not closed).
 * The free-VIP unlock records: a video is unlocked once its watched-ad count reaches the threshold.
 */
@RunWith(RobolectricTestRunner::class)
class NewUserGiftDialogTest {

    /**
     * Drops the cached preference stores and re-inits the helpers with this test's application, so
     * the gift-shown flag and unlock records saved by one test start empty in the next.
     */
    @Before
    fun start() = FreshInstall.reset()

    @Test
    fun rewardWithoutAdGrantsNothingAndClosingIsRecorded() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertFalse(NewUserGiftManage.isGiftShown())
        NewUserGiftManage.showNewUserGiftDialog(activity, TriggerSource.NewUserHome)
        ShadowLooper.idleMainLooper()
        val gift = ShadowDialog.getLatestDialog()

        gift.findViewById<View>(R.id.extract)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The extract tap left the loading mask up: with no ad requested, nothing takes it down.
        assertEquals(View.VISIBLE, gift.findViewById<View>(R.id.loadAdMasks)!!.visibility)
        // The gift is still the latest dialog, so no reward dialog was opened over it.
        assertSame(gift, ShadowDialog.getLatestDialog())
        assertTrue(gift.isShowing)

        gift.findViewById<View>(R.id.close)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(gift.isShowing)
        // Closing wrote the shown flag that was false before the gift opened.
        assertTrue(NewUserGiftManage.isGiftShown())
    }

    @Test
    fun giftClosedByBackAsksForNoAdAfterItsDelay() {
        // The gift's ad delay is 3 seconds; with ads disabled, any request would toast at once, so
        // the toast count shows whether one was made.
        AdManager.setAdConfig(InnerAdConfigBean().apply { newUserGiftShowAdTime = 3 })
        AdManager.disable() // an ad asked for now fails at once, with a toast
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        NewUserGiftManage.showNewUserGiftDialog(activity, TriggerSource.NewUserHome)
        ShadowLooper.idleMainLooper()
        val gift = ShadowDialog.getLatestDialog()

        gift.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // Restored before asserting, so a failing check does not leave this ad config and disabled
        // state for the tests that follow.
        AdManager.setAdConfig(null)
        AdManager.enable()
        assertFalse(gift.isShowing)
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun unlockWhoseAdFailsClosesTheLoading() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        DialogBuilder.PopupBuilder(activity).asCustom(Detain4GetFreeChanceDialog(activity, null, null)).show()
        ShadowLooper.idleMainLooper()
        val detain = ShadowDialog.getLatestDialog()

        detain.findViewById<View>(R.id.llUnlock)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The latest dialog is the loading shown by the unlock; the failed ad has closed it while
        // the free-chance dialog stays up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(detain.isShowing)
    }

    @Test
    fun redPackageOpenedAndUsedTellsTheCaller() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val calls = mutableListOf<String>()
        val callback = object : RedPackageDialog.RedPackageCallback {
            override fun close() { calls += "close" }
            override fun onOpen() { calls += "open" }
            override fun onUse() { calls += "use" }
        }
        DialogBuilder.PopupBuilder(activity).asCustom(RedPackageDialog(activity, callback, RedPackage())).show()
        ShadowLooper.idleMainLooper()
        val red = ShadowDialog.getLatestDialog()

        red.findViewById<View>(R.id.imgOpen)!!.performClick()
        red.findViewById<View>(R.id.tvUse)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(red.isShowing)
        // There is no "close" entry: using the package closes it without calling the close
        // callback.
        assertEquals(listOf("open", "use"), calls)
    }

    @Test
    fun videoUnlocksWhenTheWatchedCountReachesTheThreshold() {
        // Read from the helper, so the test follows whatever threshold it holds.
        val threshold = FreeVipHelper.getUnlockThreshold()
        FreeVipHelper.updateRecord("w1", threshold - 1)
        assertFalse(FreeVipHelper.isVideoUnlocked("w1"))
        assertFalse(FreeVipHelper.getRecord("w1", 1)!!.isFree)
        // A record is expected under the second argument 1 and none under 0.
        assertNull(FreeVipHelper.getRecord("w1", 0))

        FreeVipHelper.updateRecord("w1", threshold)
        assertTrue(FreeVipHelper.isVideoUnlocked("w1"))
        assertTrue(FreeVipHelper.getRecord("w1", 1)!!.isFree)
        // "w2" was never updated, so unlocking is kept per id.
        assertFalse(FreeVipHelper.isVideoUnlocked("w2"))
    }
}
