/*
 * A bottom popup that shows a theme's app icons and widgets as two swipeable pages under a tab
 * strip. initContent fills the parallel title and fragment lists, gives the fragments to the pager
 * adapter, and attaches a TabLayoutMediator that builds each tab through configureTab. It then
 * jumps to selPos and registers the close and tab listeners. Tab selection recolors the tab's
 * custom view and sends a tracking event, and onShown sends one for the starting tab.
 */
package com.dalritro.pipi.wallpaper.theme

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter

import unnamed.ActionExecutor
import unnamed.StringCrypto
import unnamed.EventTracker

/**
 * 控件
 */
class ThemeSetIconAndWidgetDialog(
    context: AppCompatActivity,
    var themeBean: ThemeBean,
    var selPos: Int = 0
) : BaseBottomPopupView(context), ActionExecutor {

    /**
     * Created on first use in loadTabData and hosted by the activity passed to the constructor.
     */
    val adapter by lazy {
        ViewPagerFragmentAdapter(
            context
        )
    }
    /**
     * Index-aligned with tabTitles: position 0 is icons and position 1 is widgets. Both lists are
     * filled in loadTabData.
     */
    private val fragments = arrayListOf<Fragment>()
    /**
     * Assigned only in setupViewPager, so reading it earlier throws.
     */
    lateinit var mediator: TabLayoutMediator
    private val tabTitles = arrayListOf<String>()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_theme_set_icon_widget
    }

    /**
     * 点击关闭按钮
     */
    private fun onCloseClick(it: View?) {
        dismiss()
    }

    /**
     * The mediator calls this for each pager position. A position past tabTitles keeps the default
     * tab with no custom view, and the listeners then skip it through their null checks.
     */
    private fun configureTab(tab: TabLayout.Tab, it: Int) {
        if (it < tabTitles.size) {
            //单独自定义文字
            val view: View = LayoutInflater.from(context)
                .inflate(R.layout.tab_theme_download, null)
            view.findViewById<TextView>(R.id.tvTabItem).text = tabTitles[it]
            view.tag = it
            tab.setCustomView(view)
            // Only selPos gets the highlight color and underline here. Other tabs keep the
            // layout's default look until the listener styles them.
            if (it == selPos) {
                view.findViewById<TextView>(R.id.tvTabItem)
                    ?.setTextColor(Color.parseColor(StringCrypto.decode("")))
                view.findViewById<View>(R.id.vLine)?.visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * Tab 页上报
     */
    private fun reportTabSelected(it: Int) {
        // The position maps to a label, with 0 and 1 each getting a decoded value and any other
        // position an empty string. The theme id is sent as the selected content.
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildParams(
                StringCrypto.decode(""),
                when (it) {
                    0 -> StringCrypto.decode("")
                    1 -> StringCrypto.decode("")
                    else -> ""
                },
                actionType = StringCrypto.decode(""),
                selectContent = themeBean.id.toString()
            )
        )
    }

    override fun bindListeners() {
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            onCloseClick(it)
        }

        findViewById<TabLayout>(R.id.tbThemeSetIconAndWidgetDialog).addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val it = tab.position
                    reportTabSelected(it)
                    // The event above is still sent for tabs without a custom view.
                    if (tab.customView == null) return
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                        ?.setTextColor(Color.parseColor(StringCrypto.decode("")))
                    tab.customView?.findViewById<View>(R.id.vLine)?.visibility =
                        View.VISIBLE
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    if (tab.customView == null) return
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                        ?.setTextColor(Color.parseColor(StringCrypto.decode("")))
                    tab.customView?.findViewById<View>(R.id.vLine)?.visibility =
                        View.GONE
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
    }

    /**
     * Order matters: titles and fragments must exist before setupViewPager attaches the mediator,
     * which reads tabTitles through configureTab.
     */
    override fun initContent() {
        super.initContent()
        loadTabData()
        setupViewPager()
        bindListeners()
        onExtraSetup()
    }

    override fun onShown() {
        super.onShown()
        reportTabSelected(selPos)
    }

    override fun loadTabData() {
        // Each title is a count followed by a decoded suffix, so 12 apps gives "12" plus the
        // suffix. A null list puts a decoded fallback where the count would be.
        tabTitles.add("${themeBean.apps?.size ?: StringCrypto.decode("")}${StringCrypto.decode("")}")
        tabTitles.add("${themeBean.widgets?.size ?: StringCrypto.decode("")}${StringCrypto.decode("")}")
        // Both fragments get this dialog's themeBean before the adapter receives them.
        fragments.add(ThemeSetIconItemFragment().apply { themeBean = this@ThemeSetIconAndWidgetDialog.themeBean })
        fragments.add(ThemeSetWidgetItemFragment().apply { themeBean = this@ThemeSetIconAndWidgetDialog.themeBean })
        adapter.setFragments(fragments)
    }

    override fun setupViewPager() {
        //设置 ViewPagerFragment
        findViewById<ViewPager2>(R.id.vpThemeSetIconAndWidgetDialog).adapter =
            adapter
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        findViewById<ViewPager2>(R.id.vpThemeSetIconAndWidgetDialog).offscreenPageLimit = 2
        mediator = TabLayoutMediator(
            findViewById(R.id.tbThemeSetIconAndWidgetDialog),
            findViewById<ViewPager2>(R.id.vpThemeSetIconAndWidgetDialog)
        ) { tab, it ->
            configureTab(tab, it)
        }
        // setCurrentItem with false moves straight to selPos without a scroll animation.
        mediator.attach()
        findViewById<ViewPager2>(R.id.vpThemeSetIconAndWidgetDialog).setCurrentItem(
            selPos, false
        )
    }

    /**
     * Empty hook that initContent calls last.
     */
    override fun onExtraSetup() {
    }
}
