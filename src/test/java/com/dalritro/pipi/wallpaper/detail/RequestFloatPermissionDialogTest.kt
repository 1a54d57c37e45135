/*
 * Shows a fresh dialog through the popup builder once for each button and collects onConfirm calls
 * in one list shared by both shows. The list after each tap therefore tells which button reached
 * the callback. Each show idles the main looper first, so the popup is shown before its views are
 * clicked.
 */
package com.dalritro.pipi.wallpaper.detail

import android.app.Activity
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.elment.RequestFloatPermissionDialog
import com.dalritro.pipi.wallpaper.launcher.FreshInstall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.DialogBuilder

/**
 * Before a video wallpaper is set over other apps: the detail page asks for the overlay permission. "Open"
 * goes on (the caller opens the system page); "close" ends the set.
 */
@RunWith(RobolectricTestRunner::class)
class RequestFloatPermissionDialogTest {

    @Before
    fun app() = FreshInstall.reset()

    /**
     * Asserts isShown here, so a later isShown false can only come from the button's click.
     */
    private fun show(activity: Activity, confirms: MutableList<String>): RequestFloatPermissionDialog {
        val dialog = RequestFloatPermissionDialog(activity, object : RequestFloatPermissionDialog.FloatPermissionCallback {
            override fun onConfirm() { confirms += "confirm" }
        })
        DialogBuilder.PopupBuilder(activity).asCustom(dialog).show()
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isShown)
        return dialog
    }

    @Test
    fun openGoesOnCloseEndsTheSet() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val confirms = mutableListOf<String>()

        val closed = show(activity, confirms)
        closed.findViewById<View>(R.id.imgClose)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(closed.isShown)
        // Closing dismisses without a callback: the list is still empty.
        assertEquals(emptyList<String>(), confirms)

        val opened = show(activity, confirms)
        opened.findViewById<View>(R.id.tvOpen)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(opened.isShown)
        // One entry after both dialogs: only "open" called onConfirm.
        assertEquals(listOf("confirm"), confirms)
    }
}
