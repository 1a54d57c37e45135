/*
 * Shows a bottom popup for a theme, with two tabs over a pager of fragments: one for its apps and
 * one for its widgets and wallpapers. onCreate builds the tab titles and fragments first, then
 * wires the pager and tab strip, then adds the listeners. The tab strip's custom views are colored
 * and underlined from the selection state, and showing the popup reports a tracking event.
 */
package com.dalritro.pipi.wallpaper.theme

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import kotlinx.android.synthetic.main.dialog_theme_download.view.*
import unnamed.ActionExecutor
import unnamed.EventInfoProvider
import unnamed.EventTracker
import unnamed.StringCrypto

/**
 * selPos is the tab index that is highlighted and shown first, and it defaults to the first tab.
 */
class ThemeDownloadDialog(
    var hostContext: AppCompatActivity,
    var themeBean: ThemeBean,
    var selPos: Int = 0
) : BaseBottomPopupView(hostContext), ActionExecutor {

    /**
     * fragments and tabTitles are filled in the same order, so index i in each belongs to pager
     * position i.
     */
    private val fragments = mutableListOf<Fragment>()
    private val tabTitles = mutableListOf<String>()

    val adapter by lazy { ViewPagerFragmentAdapter(hostContext) }
    lateinit var mediator: TabLayoutMediator

    override fun getImplLayoutId() = R.layout.dialog_theme_download

    override fun onCreate() {
        super.onCreate()
        // This must run before setupViewPager, because the mediator callback reads tabTitles and
        // the adapter needs its fragments.
        loadTabs()
        setupViewPager()
        setupListeners()
        loadData()
    }

    override fun onShow() {
        super.onShow()
        // Reports the dialog being shown together with the theme id
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.createParams(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                action = StringCrypto.decrypt(""),
                contentId = themeBean.id.toString(),
                source = EventInfoProvider.getInstance(context).info
            )
        )
    }

    override fun setupListeners() {
        imgClose.setOnClickListener { this.dismiss() }
        tbThemeDownloadDialog.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab with no custom view has no text or line to style, so it is left alone.
                if (tab.customView == null) return
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                    ?.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                tab.customView?.findViewById<View>(R.id.vLine)?.visibility = View.VISIBLE
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) return
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                    ?.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                tab.customView?.findViewById<View>(R.id.vLine)?.visibility = View.GONE
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    override fun loadData() {

    }

    override fun loadTabs() {
        // The title is the app count followed by a suffix. With 12 apps it reads "12" plus the
        // suffix, and when apps is null a decrypted fallback takes the place of the count.
        this.tabTitles.add("${themeBean.apps?.size ?: StringCrypto.decrypt("")}${StringCrypto.decrypt("")}")
        // Widgets and wallpapers share one tab, and a null list counts as 0. With 3 widgets and 2
        // wallpapers the title starts with "5".
        this.tabTitles.add("${(themeBean.widgets?.size ?: 0) + (themeBean.wps?.size ?: 0)}${StringCrypto.decrypt("")}")

        this.fragments.add(ThemeDownloadIconItemFragment().also {
            it.setTheme(themeBean)
        })
        this.fragments.add(ThemeDownloadWidgetItemFragment().also {
            it.setTheme(themeBean)
        })

        this.adapter.setFragments(fragments)
    }

    override fun setupViewPager() {
        vpThemeDownloadDialog.adapter = adapter
        // The limit is above the two pages, so neither fragment is dropped when the user switches
        // tabs.
        vpThemeDownloadDialog.offscreenPageLimit = 3
        mediator = TabLayoutMediator(
            tbThemeDownloadDialog,
            vpThemeDownloadDialog
        ) { tab, position ->
            if (position < tabTitles.size) {
                val view = LayoutInflater.from(context).inflate(R.layout.tab_theme_download, null)
                view.findViewById<TextView>(R.id.tvTabItem).text = tabTitles[position]
                view.tag = position
                tab.customView = view
                // The selection listener is only added later in setupListeners, so the first tab's
                // highlight has to be applied here.
                if (position == selPos) {
                    view.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                    view.findViewById<View>(R.id.vLine)?.visibility = View.VISIBLE
                }
            }
        }
        // attach() creates the tabs from the adapter and calls the lambda above once for each
        // position.
        mediator.attach()
        // The pager jumps to selPos without animation, matching the highlight set in the callback.
        vpThemeDownloadDialog.setCurrentItem(selPos, false)
    }

}
