package com.dalritro.pipi.wallpaper.core

import android.app.Activity
import android.content.ComponentName
import android.os.Looper
import com.dalritro.pipi.wallpaper.detail.MulticlassWallpaperSetHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.launcher.FreshInstall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.WallPaperState
import java.io.File

/**
 * A playlist of downloaded videos is kept, the system's live-wallpaper chooser opens for the video engine, and the
 * engine that Android then attaches reads the playlist. It stops there: every preference key of the video wallpaper
 * is a hidden string (empty here), so the playlist's JSON and the on/off flags share one key, and the engine's
 * boolean read of that key fails (ClassCastException) before ExoPlayer is handed the file. The multi-wallpaper screen
 * that calls this step stops earlier, when it lays out its auto-change list (Color.parseColor of a hidden colour).
 */
@RunWith(RobolectricTestRunner::class)
class VideoWallpaperServiceTest {

    private lateinit var activity: Activity

    @Before
    fun app() {
        FreshInstall.reset()
        VideoWallpaperService.setSingleMode()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun downloaded(id: Int) = WallPaperBean().apply { this.id = id }.also {
        File(WallPaperModuleHelper.getWallpaperFilePath(activity, it)).apply { parentFile?.mkdirs(); writeBytes(byteArrayOf(0)) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun playlistIsKeptAndTheVideoEngineIsChosenAndAttached() {
        // what the multi-wallpaper screen's "set" does once its unlock gate has passed
        MulticlassWallpaperSetHelper.setMulticlassWallpaper(activity,
            WallPaperState().apply { position = 1; wallPapers = arrayListOf(downloaded(11), downloaded(12)) })
        idle()

        assertEquals(listOf(11, 12), MulticlassWallpaperSetHelper.getSavedWallpaperSet()!!.wallPapers.map { it.id })
        assertEquals(WallpaperMode.MULTICLASS, VideoWallpaperService.getMode())
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(50005, chooser.requestCode)
        assertEquals(ComponentName(activity, VideoWallpaperService::class.java), chooser.intent.getParcelableExtra<ComponentName>(""))

        val host = WallpaperHost(VideoWallpaperService::class.java)
        val stop = runCatching { host.attach() }.exceptionOrNull()
        assertTrue(host.attached != null)
        assertTrue(generateSequence(stop) { it.cause }.any { it is ClassCastException })
    }

    // The playlist holds at most 10: adding to a full one opens the multi-wallpaper screen without the new one.
    @Test
    fun fullPlaylistDoesNotGrow() {
        MulticlassWallpaperSetHelper.setMulticlassWallpaper(activity,
            WallPaperState().apply { wallPapers = ArrayList((1..10).map { downloaded(it) }) })
        idle()
        shadowOf(activity).nextStartedActivityForResult

        MulticlassWallpaperSetHelper.addWallpaperToSet(activity, downloaded(99))
        idle()

        assertEquals((1..10).toList(), MulticlassWallpaperSetHelper.getSavedWallpaperSet()!!.wallPapers.map { it.id })
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MulticlassWallpaperAct::class.java.name, opened.component!!.className)
        assertNull(opened.getStringExtra(MulticlassWallpaperAct.beanExtraKey))
    }
}
