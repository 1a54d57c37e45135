package com.dalritro.pipi.wallpaper.widget_new.dialog

import android.Manifest
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.launcher.FreshInstall
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import unnamed.Callback2
import unnamed.DialogBuilder

/**
 * The AirPods page's permission dialog marks a row granted (no button background) once its permission is held;
 * on Android 12+ the Bluetooth row stands for BLUETOOTH_CONNECT. (The not-granted style takes a hidden colour,
 * Color.parseColor("") throws, so a row wrongly shown not granted ends the test there.)
 */
@RunWith(RobolectricTestRunner::class)
class AirpodsPermissionDialogTest {

    @Test
    fun grantedBluetoothRowShowsGranted() {
        FreshInstall.reset()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        ShadowSettings.setCanDrawOverlays(true)
        val dialog = AirpodsPermissionDialog(activity, callback = object : Callback2<Int> {
            override fun call(pos: Int) {}
        })
        DialogBuilder.PopupBuilder(activity).asCustom(dialog).show()
        ShadowLooper.idleMainLooper()
        assertNull(dialog.findViewById<TextView>(R.id.tvBluetoothOpen).background)
    }
}
