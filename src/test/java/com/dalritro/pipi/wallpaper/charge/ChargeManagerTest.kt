package com.dalritro.pipi.wallpaper.charge

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.launcher.FreshInstall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Choosing a charging animation saves the choice, binds the charge service and registers the battery receiver.
 * It stops there: the receiver's actions are hidden strings (empty here), so Android's battery broadcasts never reach
 * it, and the overlay it would show colours its hint with hidden colours (Color.parseColor of an empty string).
 */
@RunWith(RobolectricTestRunner::class)
class ChargeManagerTest {

    @Before
    fun app() {
        FreshInstall.reset()
        ChargeManager.batteryReceiver = null
    }

    @Test
    fun choiceIsSavedAndTheChargeServiceAndBatteryReceiverStart() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // what the detail page's "set as charging animation" does once the video is downloaded
        ChargeManager.applyWallpaper(activity, WallPaperBean().apply { id = 21 })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(21, GsonUtils.fromJson(SPUtils.getInstance().getString(""), WallPaperBean::class.java).id)
        assertTrue(shadowOf(app).allStartedServices.any { it.component?.className == ChargeAnimServices::class.java.name })
        assertNotNull(ChargeManager.serviceBinderRef?.get())
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver === ChargeManager.batteryReceiver })
        assertFalse(ChargeManager.batteryReceiver in shadowOf(app).getReceiversForIntent(Intent(Intent.ACTION_POWER_CONNECTED)))
    }
}
