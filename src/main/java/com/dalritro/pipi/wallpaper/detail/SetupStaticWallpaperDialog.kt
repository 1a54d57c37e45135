package com.dalritro.pipi.wallpaper.detail

import android.app.Activity
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** Asks where a picture wallpaper goes, then downloads it and sets it there. */
class SetupStaticWallpaperDialog(private val activity: Activity, private val bean: WallPaperBean) :
    BaseBottomPopupView(activity) {

    /** Where a picture wallpaper is set; the ordinal is the mode the download is started with. */
    enum class StaticWallpaperType {
        LOCK,
        DESKTOP,
        ALL
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_static_wallpaper_screen

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tvSetupLock).setOnClickListener { setup(StaticWallpaperType.LOCK) }
        findViewById<View>(R.id.tvSetupDesktop).setOnClickListener { setup(StaticWallpaperType.DESKTOP) }
        findViewById<View>(R.id.tvSetupAll).setOnClickListener { setup(StaticWallpaperType.ALL) }
        findViewById<View>(R.id.tvSetupCancel).setOnClickListener { dismiss() }
    }

    private fun setup(type: StaticWallpaperType) {
        dismiss()
        WallPaperModuleHelper.startDownloadAndSet(activity, bean, type.ordinal)
    }
}
