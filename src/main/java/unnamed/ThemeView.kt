/*
 * Extends the base view contract with a setter for a list of theme tabs.
 */
package unnamed

import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean

interface ThemeView : BaseView {
    fun setTabList(list: ArrayList<ThemeTabBean>)
}
