/*
 * The listener passed to a picture download: both onComplete and onResult hide the row's progress,
 * and a ready bean is set as wallpaper.
 */
package com.dalritro.pipi.wallpaper.detail

import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.ProgressListener
import unnamed.StringCrypto

/** When the picture is downloaded, sets it where [mode] says (a [SetupStaticWallpaperDialog.StaticWallpaperType]). */
class StaticWallpaperDownloadListener(
    private val activity: Activity,
    private val mode: Int,
    private val holder: BaseViewHolder?
) : ProgressListener<WallPaperBean> {
    override fun onProgress(progress: Int, total: Int) {
    }

    /**
     * Besides hiding progress, shows a short toast.
     */
    override fun onComplete() {
        hideProgress()
        ToastUtils.showShort(StringCrypto.decode(""))
    }

    override fun onResult(value: WallPaperBean) {
        hideProgress()
        // Nothing is set once the activity is gone, or below Android N, where separate lock and
        // home wallpapers are not available.
        if (activity.isDestroyed || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return
        // mode is the type's ordinal: 0 lock, 1 desktop, 2 both; any other value throws
        // ArrayIndexOutOfBoundsException.
        val type = SetupStaticWallpaperDialog.StaticWallpaperType.values()[mode]
        val path = WallPaperModuleHelper.getWallpaperFilePath(activity, value)
        // The success flow runs only when setting returns true.
        if (WallPaperModuleHelper.setStaticWallpaper(activity, path, type)) {
            WallPaperModuleHelper.callBySetSuccessful(activity, SetSuccessScene.STATIC_WALLPAPER, value)
        }
    }

    private fun hideProgress() {
        holder?.itemView?.findViewById<RelativeLayout>(R.id.rlProgress)?.visibility = View.GONE
    }
}
