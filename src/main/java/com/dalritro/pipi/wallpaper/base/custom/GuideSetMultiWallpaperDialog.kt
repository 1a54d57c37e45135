/*
 * Shows a full-screen guide popup that offers to set multiple wallpapers. A root tap only
 * dismisses it, while a tap on ivSetMultiWallpaper runs the caller's action first and then
 * dismisses. The companion GuideHelper creates and shows the popup through DialogBuilder. It also
 * keeps a boolean in SPUtils preferences, which onShow sets to true and isWallpaperSet reads.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.StringCrypto

/**
 * 多壁纸设置引导弹窗
 */
class GuideSetMultiWallpaperDialog(
    context: Context,
    var setWallpaperCallback: () -> Unit
) : BaseFullScreenPopupView(context) {

    var mContext: Context = context

    override fun bindListeners() {
        super.bindListeners()
        val dialog = this@GuideSetMultiWallpaperDialog

        contentRootView.setOnClickListener { dialog.dismiss() }

        contentRootView.findViewById<ImageView>(R.id.ivSetMultiWallpaper).setOnClickListener {
            // This is the only path that runs the caller's action, and it runs before the popup is
            // dismissed.
            dialog.setWallpaperCallback()
            dialog.dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        // 标记已显示
        GuideHelper.markShown()
        // 数据埋点
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildParams(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                null,
                StringCrypto.decrypt("")
            )
        )
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.guide_set_multi_wallpaper

    /**
     * 引导辅助类
     */
    companion object GuideHelper {
        private val prefKey = StringCrypto.decrypt("")

        /**
         * 读取本地记录的引导标记
         */
        fun isWallpaperSet(): Boolean {
            // Returns false while nothing has been stored under the key, for example after
            // preferences are cleared.
            return SPUtils.getInstance().getBoolean(StringCrypto.decrypt(""), false)
        }

        /**
         * 显示引导弹窗
         */
        fun show(context: Context, wallpaperCallback: () -> Unit) {
            // A new dialog instance is built on each call and holds the given callback.
            DialogBuilder.PopupBuilder(context)
                .attachPopup(GuideSetMultiWallpaperDialog(context, wallpaperCallback))
                .show()
        }

        /**
         * 标记引导已显示
         */
        fun markShown() {
            // Only true is ever written here, so once set the value stays true until preferences
            // are cleared.
            SPUtils.getInstance().put(StringCrypto.decrypt(""), true)
        }
    }
}
