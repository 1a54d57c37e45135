package unnamed

import com.dalritro.pipi.wallpaper.theme.ThemeBean

interface ThemeView : BaseView {
    fun onThemeChanged(theme: ThemeBean)
}
