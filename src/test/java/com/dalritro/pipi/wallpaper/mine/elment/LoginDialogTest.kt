package com.dalritro.pipi.wallpaper.mine.elment

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.launcher.FreshInstall
import com.dalritro.pipi.wallpaper.mine.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.DialogBuilder
import unnamed.LoginCallback
import unnamed.UserStatusManager

/**
 * The mine tab's head opens the login dialog; it asks for the agreement first (a confirm dialog while the box is unticked); with it, the
 * WeChat sign-in goes through the SDK, which finds no WeChat here: the sign-in ends cancelled, the caller hears it
 * failed and the user stays out.
 */
@RunWith(RobolectricTestRunner::class)
class LoginDialogTest {

    @Before
    fun start() = FreshInstall.reset()

    /** The default mine tab: a signed-out user taps the head and the login dialog shows. */
    @Test
    fun mineHeadOpensTheLoginDialog() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val mine = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        mine.requireView().findViewById<View>(R.id.imgMineHead).performClick()
        ShadowLooper.idleMainLooper()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.vLogin))
    }

    @Test
    fun agreementFirstThenWeChatSignInEndsCancelled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val answers = mutableListOf<String>()
        DialogBuilder.PopupBuilder(activity).setDialog(LoginDialog(activity, object : LoginCallback {
            override fun onSuccess(loginData: Any?) { answers += "success" }
            override fun onFailed() { answers += "failed" }
        })).show()
        ShadowLooper.idleMainLooper()
        val login = ShadowDialog.getLatestDialog()

        // unticked: the confirm dialog asks; declining it signs in nobody
        login.findViewById<View>(R.id.vLogin)!!.performClick()
        ShadowLooper.idleMainLooper()
        val confirm = ShadowDialog.getLatestDialog()
        assertNotNull(confirm.findViewById<View>(R.id.tvAgree))
        confirm.findViewById<View>(R.id.tvCancel)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(login.isShowing)

        // ticked: straight to the sign-in
        login.findViewById<View>(R.id.rlSwitch)!!.performClick()
        assertTrue(login.findViewById<CheckBox>(R.id.cbAgree)!!.isChecked)
        login.findViewById<View>(R.id.vLogin)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(login.isShowing)
        assertSame(confirm, ShadowDialog.getShownDialogs().last { it !== login })
        assertEquals(listOf("failed"), answers)
        assertFalse(UserStatusManager.isLoggedIn())
    }
}
