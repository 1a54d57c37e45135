package com.dalritro.pipi.wallpaper.launcher

import stubserver.StubServer

/** What the start examples put into the server before the program asks. */
object StartData {

    val wallpaperNames = listOf("Lake at dawn", "City lights", "Green hills")

    fun put(server: StubServer) {
        wallpaperNames.forEachIndexed { i, name ->
            server.add("wallpapers", """{"id":${i + 1},"wallpaperName":"$name","likeNum":${10 * (i + 1)}}""")
        }
        server.route("wallpapers")
    }
}
