package com.dalritro.pipi.wallpaper.detail

import unnamed.DetailEventBean
import unnamed.StatCallback

/** After a set 3D wallpaper was counted: tells the pages a wallpaper was set. */
class Wallpaper3DSetStatCallback(private val bean: DetailEventBean) : StatCallback {
    override fun onStat() {
        WallPaperModuleHelper.postWallpaperSetEvent()
    }
}
