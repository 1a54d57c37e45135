/*
 * Builds the main page's tab list and finds the tab to select first. getTabBeans returns the
 * default set unless the nature style is on; then it takes the tabs from a routed INatureTabHelper
 * when one is found and returns a list, else the built-in nature tabs. indexOf then finds the tab
 * named by setTab in that list. Each call to getTabBeans creates new fragment instances.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.dalritro.pipi.route.service.INatureTabHelper
import com.dalritro.pipi.wallpaper.home.fragment.MainFragment
import com.dalritro.pipi.wallpaper.mine.MineFragment
import com.dalritro.pipi.wallpaper.nature.NatureHomeFragment
import com.dalritro.pipi.wallpaper.nature.NatureMagicFragment
import com.dalritro.pipi.wallpaper.nature.NatureMineFragment
import com.dalritro.pipi.wallpaper.nature.NatureThemeFragment
import com.dalritro.pipi.wallpaper.theme.ThemeFragment
import com.dalritro.pipi.wallpaper.widget_new.fragment.WidgetFragment
import com.prirara.mfmmbz.R

/**
 * 主页的 tab：按主 tab 配置选自然量样式（由路由提供的 tab，没有时用内置的自然量 tab）或默认样式（壁纸、主题、小组件、我的）；
 * 启动时可指定先选中的 tab。
 */
object TabConfig {

    /**
     * Empty means no request; the value stays until setTab is called again.
     */
    private var requestedTab = ""

    /** 启动时要选中的 tab 名 */
    fun setTab(tab: String) {
        requestedTab = tab
    }

    fun getTabBeans(): ArrayList<FragmentState> {
        if (!UserStatusManager.isNatureStyle()) return defaultTabs()
        val helper = ARouter.getInstance().navigation(INatureTabHelper::class.java)
        // A missing service and a null list both fall back to natureTabs.
        return helper?.getTabs() ?: natureTabs()
    }

    /** 要选中的 tab 在列表中的位置，没有指定或找不到时为 0 */
    fun indexOf(tabs: List<FragmentState>): Int {
        if (requestedTab.isEmpty()) return 0
        // indexOfFirst gives -1 when no tag matches, and coerceAtLeast turns that into 0, the
        // first tab.
        return tabs.indexOfFirst { it.tag == requestedTab }.coerceAtLeast(0)
    }

    /**
     * Default order is wallpaper, theme, widget, mine, so the widget tab is at index 2.
     */
    private fun defaultTabs() = arrayListOf(
        tab(R.string.tab_wallpaper, MainFragment(), R.drawable.tab_wallpaper, R.drawable.tab_wallpaper_selected),
        tab(R.string.tab_theme, ThemeFragment(), R.drawable.tab_theme, R.drawable.tab_theme_selected),
        tab(R.string.tab_widget, WidgetFragment(), R.drawable.tab_widget, R.drawable.tab_widget_selected),
        tab(R.string.tab_mine, MineFragment(), R.drawable.tab_mine, R.drawable.tab_mine_selected)
    )

    private fun natureTabs() = arrayListOf(
        tab(R.string.tab_wallpaper, NatureHomeFragment(), R.drawable.tab_wallpaper, R.drawable.tab_wallpaper_selected),
        tab(R.string.tab_interact, NatureMagicFragment(), R.drawable.tab_interact, R.drawable.tab_interact_selected),
        tab(R.string.tab_theme, NatureThemeFragment(), R.drawable.tab_theme, R.drawable.tab_theme_selected),
        tab(R.string.tab_mine, NatureMineFragment(), R.drawable.tab_mine, R.drawable.tab_mine_selected)
    )

    /** [icon] 未选中、[selectedIcon] 选中时的图标 */
    private fun tab(title: Int, fragment: androidx.fragment.app.Fragment, icon: Int, selectedIcon: Int) = FragmentState().apply {
        // The tag is the title's localized string, which is the text setTab must be given to
        // select this tab.
        tag = StringUtils.getString(title)
        this.fragment = fragment
        // The icons are stored in requestCode and retryCount, so readers take the unselected icon
        // from requestCode and the selected one from retryCount.
        requestCode = icon
        retryCount = selectedIcon
    }
}
