package com.dalritro.pipi.wallpaper.transparent

import com.dalritro.pipi.wallpaper.core.WallpaperHost
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransparentWallpaperService2Test {

    // The camera wallpaper's engine is attached and shown; its GL view starts the GL thread, which stops at EGL
    // (no native GL here: UnsatisfiedLinkError, or NoClassDefFoundError once an earlier test has failed the same
    // EGL class init in this JVM), before the camera preview.
    @Test
    fun engineIsAttachedAndItsGlViewStartsRendering() {
        val host = WallpaperHost(TransparentWallpaperService2::class.java).attach()
        assertNotNull(host.attached)
        assertTrue(host.shown)
        assertTrue(host.awaitGlThreadStop() is LinkageError)
    }
}
