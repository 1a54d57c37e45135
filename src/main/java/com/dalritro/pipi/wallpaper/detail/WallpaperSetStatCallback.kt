package com.dalritro.pipi.wallpaper.detail

import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import unnamed.DetailEventBean
import unnamed.StatCallback

/** After a set wallpaper was counted: tells the pages a wallpaper was set. */
class WallpaperSetStatCallback(private val bean: DetailEventBean, private val scene: SetSuccessScene) : StatCallback {
    override fun onStat() {
        WallPaperModuleHelper.postWallpaperSetEvent()
    }
}
