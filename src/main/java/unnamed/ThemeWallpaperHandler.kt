/*
 * Shows the icon-and-widget setting dialog for a combo's theme, fetching the theme by the ad
 * config's id and caching it for later calls. resume swaps that dialog for a success dialog, and
 * release only dismisses it.
 */
package unnamed

import com.dalritro.pipi.wallpaper.assorted.AssortedSettingSuccessfulDialog
import com.dalritro.pipi.wallpaper.assorted.theme.AssortedThemeSetIconAndWidgetDialog
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.theme.ThemeBean

/**
 * 组合壁纸里的主题：取回组合所带的主题（广告配置的 assortedThemeId）后弹出设置图标的弹窗；快捷图标都加好后（resume）收起弹窗并提示设置成功
 */
class ThemeWallpaperHandler(private val activity: BaseActivity) {
    private var theme: ThemeBean? = null
    private var dialog: AssortedThemeSetIconAndWidgetDialog? = null

    fun applyTheme() {
        val bean = theme
        if (bean != null) {
            show(bean)
        } else {
            // Without an ad config or theme id, the id 0 is requested as "0"; a failed fetch never
            // calls back, so no dialog appears.
            ThemePresenter().fetchThemeDetail((AdManager.getAdConfig()?.assortedThemeId ?: 0).toString(), Callback2 {
                theme = it
                // The fetch may finish while the activity is finishing; the theme is still cached,
                // but no dialog is shown.
                if (!activity.isFinishing) show(it)
            })
        }
    }

    private fun show(bean: ThemeBean) {
        val popup = AssortedThemeSetIconAndWidgetDialog(activity, bean)
        dialog = popup
        DialogBuilder.PopupBuilder(activity).asCustom(popup).show()
    }

    fun resume() {
        // Does nothing unless a setting dialog was shown and not yet handled, so the success
        // dialog appears once per shown dialog.
        val popup = dialog ?: return
        popup.dismiss()
        dialog = null
        // A null theme id is passed to the success dialog as an empty string.
        DialogBuilder.PopupBuilder(activity)
            .asCustom(AssortedSettingSuccessfulDialog(activity, theme?.id?.toString() ?: ""))
            .show()
    }

    fun release() {
        dialog?.dismiss()
        dialog = null
    }
}
