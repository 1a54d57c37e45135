/*
 * Turns a wallpaper service into an attached engine in one call. attach installs a process-wide
 * uncaught-exception handler that captures failures on threads named GLThread, hands the service's
 * binder a connection that records the engine it attaches and whether it was shown, then drains
 * the main looper. awaitGlThreadStop waits on a latch that only that handler opens, so it is
 * meaningful only after attach.
 */
package com.dalritro.pipi.wallpaper.core

import android.app.WallpaperColors
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Rect
import android.graphics.RectF
import android.os.Binder
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.service.wallpaper.IWallpaperConnection
import android.service.wallpaper.IWallpaperEngine
import android.service.wallpaper.IWallpaperService
import android.service.wallpaper.WallpaperService
import android.view.Display
import android.view.WindowManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Test-only: binds a live wallpaper service and attaches an engine the way the system's wallpaper manager does
 * (bind with WallpaperService.SERVICE_INTERFACE, then IWallpaperService.attach), so the engine gets its window and
 * surface. GLSurfaceView's GL thread then reaches EGL, which has no native library here: [glThreadStop] records
 * where it stops.
 */
class WallpaperHost<T : WallpaperService>(serviceClass: Class<T>) {
    val service: T = Robolectric.setupService(serviceClass)
    var attached: IWallpaperEngine? = null
    var shown = false
    var glThreadStop: Throwable? = null
    /**
     * Count of one: the first GLThread failure opens it; a later one replaces glThreadStop but
     * cannot reopen it.
     */
    private val glStopped = CountDownLatch(1)

    fun attach(): WallpaperHost<T> {
        // Kept so failures on other threads still reach the handler that was there before; if
        // there was none, they are dropped.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            if (t.name.startsWith("GLThread")) { glThreadStop = e; glStopped.countDown() } else previous?.uncaughtException(t, e)
        }
        val connection = object : IWallpaperConnection.Stub() {
            override fun attachEngine(engine: IWallpaperEngine?, displayId: Int) { attached = engine }
            override fun engineShown(engine: IWallpaperEngine?) { shown = true }
            override fun setWallpaper(name: String?): ParcelFileDescriptor? = null
            override fun onWallpaperColorsChanged(colors: WallpaperColors?, displayId: Int) {}
            override fun onLocalWallpaperColorsChanged(area: RectF?, colors: WallpaperColors?, displayId: Int) {}
        }
        // Attaches as a real TYPE_WALLPAPER window rather than a preview (false), 1080 by 1920,
        // empty padding, default display, system wallpaper.
        IWallpaperService.Stub.asInterface(service.onBind(Intent(WallpaperService.SERVICE_INTERFACE)))
            .attach(connection, Binder(), WindowManager.LayoutParams.TYPE_WALLPAPER, false, 1080, 1920, Rect(),
                Display.DEFAULT_DISPLAY, WallpaperManager.FLAG_SYSTEM, null)
        // Runs what the engine posted during attach, so attached and shown are set when attach
        // returns.
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }

    fun awaitGlThreadStop(): Throwable? {
        // The latch's result is ignored: after five seconds with no GL thread failure this returns
        // null.
        glStopped.await(5, TimeUnit.SECONDS)
        return glThreadStop
    }
}
