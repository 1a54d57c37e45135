package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.launcher.FreshInstall
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The detail page's share dialog hands a WeChat web-page share (with the app icon as thumbnail) to the WeChat
 * SDK. The page address is empty in the program, so the SDK refuses the message and WeChat is not opened.
 */
@RunWith(RobolectricTestRunner::class)
class ShareDialogTest {

    @Before
    fun start() = FreshInstall.reset()

    @Test
    fun shareToWeChatIsRefusedBySdkForTheEmptyPageAddress() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        WallPaperModuleHelper.showShareDialog(activity, WallPaperBean(), 0)
        ShadowLooper.idleMainLooper()
        val share = ShadowDialog.getLatestDialog()

        share.findViewById<View>(R.id.imgShareWxChat)!!.performClick()
        share.findViewById<View>(R.id.imgShareWxFriends)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(share.isShowing)

        share.findViewById<View>(R.id.tvCancel)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(share.isShowing)
    }
}
