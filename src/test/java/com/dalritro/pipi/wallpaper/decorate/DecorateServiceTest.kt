package com.dalritro.pipi.wallpaper.decorate

import android.app.Activity
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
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
import unnamed.DecorateManager

/**
 * Choosing a decoration video keeps it and binds the decorate service, which hands back its binder. Where it
 * stops: the decorate page gets no video from its intent (its extras and the page tag are all hidden keys, empty
 * here, and the tag is put last), so only the detail page's "decorate apps" reaches this step; the accessibility
 * event that would show the overlay compares the foreground app with hidden package names; and the decorate
 * settings share one hidden preference key with the kept video.
 */
@RunWith(RobolectricTestRunner::class)
class DecorateServiceTest {

    @Before
    fun app() = FreshInstall.reset()

    @Test
    fun decorationIsKeptAndItsServiceBound() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // what the detail page's "decorate apps" does once the video is downloaded
        DecorateManager.saveWallPaper(activity, WallPaperBean().apply { id = 31 })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(31, GsonUtils.fromJson(SPUtils.getInstance().getString(""), WallPaperBean::class.java).id)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).allStartedServices
            .any { it.component?.className == DecorateService::class.java.name })
        assertNotNull(DecorateManager.decorateBinderRef?.get())
    }
}
