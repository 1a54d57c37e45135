/*
 * View that receives one page of loaded themes from ThemePresenter.loadThemeList.
 */
package unnamed

import com.dalritro.pipi.wallpaper.theme.ThemeBean

/**
 * 主题列表页
 */
interface ThemeListView : BaseView {
    fun execThemeListData(list: ArrayList<ThemeBean>)
}
