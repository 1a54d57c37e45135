/*
 * When called as a no-argument function, hides the adapter's progress indicator, then asks
 * WallPaperModuleHelper to fetch wallpaper info for this bean using the adapter's activity and
 * wallpaper type.
 */
package com.dalritro.pipi.wallpaper.detail.view

import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

class CompleteAction constructor(
    private val adapter: BaseDetailAdapter,
    private val wallPaperBean: WallPaperBean
) : Function0<Unit> {

    override fun invoke() {
        BaseDetailAdapter.bridgeHideProgress(adapter)
        WallPaperModuleHelper.fetchWallpaperInfo(
            adapter.activity,
            adapter.wallpaperType,
            wallPaperBean
        )
    }
}
