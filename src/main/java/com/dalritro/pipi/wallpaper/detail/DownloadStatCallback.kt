package com.dalritro.pipi.wallpaper.detail

import android.app.Activity
import com.dalritro.pipi.wallpaper.detail.elment.DownloadSuccessHintDialog
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.DialogBuilder
import unnamed.StatCallback

/** After a download was counted: tells the user where the wallpaper was saved. */
class DownloadStatCallback(
    private val activity: Activity,
    private val setType: Int,
    private val bean: WallPaperBean
) : StatCallback {
    override fun onStat() {
        if (activity.isDestroyed) return
        DialogBuilder.PopupBuilder(activity)
            .asCustom(DownloadSuccessHintDialog(activity, setType, bean))
            .show()
    }
}
