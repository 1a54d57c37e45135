/*
 * Shows a theme's contents in two tabs over a view pager: one fragment for the theme's icons and
 * one for its widgets. Both fragments get the ThemeBean read from the launching intent. initData
 * sets themeBean and rewrites the two tab titles with the app and widget counts. initListeners
 * builds the fragments from themeBean and attaches the TabLayoutMediator created in initViews, so
 * the bean and counted titles only reach the UI if initData has run by then. A selection listener
 * restyles each tab's custom view, and onStart reports a content event.
 */
package com.dalritro.pipi.wallpaper.theme

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import kotlinx.android.synthetic.main.activity_theme_set.*
import kotlinx.android.synthetic.main.tab_theme_set.view.*
import unnamed.EventTracker
import unnamed.StringCrypto

class ThemeDownloadAct : BaseActivity() {
    var themeBean: ThemeBean? = null
    lateinit var tabLayoutMediator: TabLayoutMediator
    private val fragments = mutableListOf<Fragment>()
    /**
     * Two starting entries keep the size at two, matching the two fragments, since the mediator
     * only builds a view for positions below this size.
     */
    private val tabTitles = mutableListOf(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
    val adapter: ViewPagerFragmentAdapter by lazy { ViewPagerFragmentAdapter(this) }

    override fun initViews() {
        super.initViews()
        tvTitle.text = themeBean?.themeTitle ?: StringCrypto.decrypt("")
        vpThemeSet.adapter = adapter
        // A limit of 3 is above the two pages, so both fragments stay alive while switching tabs.
        vpThemeSet.offscreenPageLimit = 3
        // This lambda runs for each tab when attach() is called, so it reads tabTitles as they are
        // at that moment.
        tabLayoutMediator = TabLayoutMediator(tbThemeSet, vpThemeSet) { tab, position ->
            if (position < tabTitles.size) {
                val tabView = LayoutInflater.from(this@ThemeDownloadAct)
                    .inflate(R.layout.tab_theme_set, null)
                tabView.tvTabItem.text = tabTitles[position]
                tabView.tag = position
                tab.customView = tabView
                // The first tab is styled as selected here, so it shows highlighted without
                // waiting for a selection callback.
                if (position == 0) {
                    tabView.findViewById<TextView>(R.id.tvTabItem)
                        ?.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                    tabView.findViewById<View>(R.id.vLine)?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun setupBackButton() {
        super.setupBackButton()
        imgClose.setOnClickListener { finish() }
        tbThemeSet.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs without a custom view (positions beyond tabTitles) are not restyled.
                if (tab.customView == null) return
                tab?.customView?.tvTabItem?.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                tab?.customView?.vLine?.visibility = View.VISIBLE
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) return
                tab?.customView?.tvTabItem?.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                tab?.customView?.vLine?.visibility = View.GONE
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }

    override fun initListeners() {
        super.initListeners()
        // The order of adds fixes the page order: icons at 0 and widgets at 1, matching the title
        // order.
        fragments?.add(ThemeDownloadIconItemFragment().apply {
            setTheme(themeBean)
        })
        fragments?.add(ThemeDownloadWidgetItemFragment().apply {
            setTheme(themeBean)
        })
        adapter?.setFragments(fragments!!)
        adapter?.notifyDataSetChanged()
        // attach() comes after setFragments so the mediator sees both pages; it needs initViews to
        // have assigned this lateinit field.
        tabLayoutMediator?.attach()
    }

    override fun initData() {
        super.initData()
        try {
            // A missing or non-ThemeBean extra throws here and is swallowed below, leaving
            // themeBean null and the initial titles in place.
            val item = intent.getSerializableExtra(ThemeDetailAct.themeBeanKey) as ThemeBean
            themeBean = item
            // Tab titles carry the number of apps and widgets in the theme
            tabTitles?.apply {
                clear()
                // For a theme with 5 apps, this is "5" followed by the suffix; a null apps list
                // uses the fallback text instead.
                add("${themeBean?.apps?.size ?: StringCrypto.decrypt("")}${StringCrypto.decrypt("")}")
                add("${themeBean?.widgets?.size ?: StringCrypto.decrypt("")}${StringCrypto.decrypt("")}")
            }
        } catch (e: Exception) {
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_theme_set
    }

    override fun isImmersiveEnabled(): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so each return to the screen reports the event again.
        EventTracker.trackContent(
            StringCrypto.decrypt(""),
            EventTracker.buildContent(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                title = StringCrypto.decrypt("")
            )
        )
    }
}
