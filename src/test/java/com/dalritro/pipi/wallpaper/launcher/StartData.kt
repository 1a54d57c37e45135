package com.dalritro.pipi.wallpaper.launcher

import android.content.Context
import com.prirara.mfmmbz.R
import stubserver.StubServer

/** What the start examples put into the server before the program asks. */
object StartData {

    val wallpaperNames = listOf("Lake at dawn", "City lights", "Green hills")

    /** The main page's tabs for a user the server says is not natural traffic (the default set). */
    fun mainTabNames(context: Context) =
        listOf(R.string.p1_tab_wallpaper, R.string.p1_tab_theme, R.string.p1_tab_widget, R.string.p1_tab_mine).map { context.getString(it) }

    fun put(server: StubServer) {
        wallpaperNames.forEachIndexed { i, name ->
            server.add("wallpapers", """{"id":${i + 1},"wallpaperName":"$name","likeNum":${10 * (i + 1)}}""")
        }
        server.route("wallpapers")
    }
}
