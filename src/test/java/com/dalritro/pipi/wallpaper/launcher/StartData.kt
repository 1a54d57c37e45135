package com.dalritro.pipi.wallpaper.launcher

import stubserver.StubServer

/**
 * What the start examples put into the server before the program asks: the wallpapers that the guest list shows.
 * The program's paths are hidden (empty), so the server answers every request from them; on the declined way the
 * guest list is the only request.
 */
object StartData {

    val wallpaperNames = listOf("Lake at dawn", "City lights", "Green hills")

    fun put(server: StubServer) {
        wallpaperNames.forEachIndexed { i, name ->
            server.add("wallpapers", """{"id":${i + 1},"wallpaperName":"$name","likeNum":${10 * (i + 1)}}""")
        }
        server.route("wallpapers")
    }
}
