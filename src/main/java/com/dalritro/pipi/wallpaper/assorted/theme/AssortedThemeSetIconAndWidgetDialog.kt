/*
 * Shows a bottom popup in which a theme's app icons sit in a single tab over a ViewPager2 page.
 * initDialog fills the titles and fragments first, then attaches a TabLayoutMediator that builds
 * one custom tab view per title, then registers the selection listener. The tab at selPos is
 * styled inside the mediator callback, and after that the listener switches the text colour and
 * underline as the selection changes.
 */
package com.dalritro.pipi.wallpaper.assorted.theme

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
import com.dalritro.pipi.wallpaper.theme.ThemeBean

import unnamed.ActionExecutor
import unnamed.StringCrypto

class AssortedThemeSetIconAndWidgetDialog(context: AppCompatActivity, var themeBean: ThemeBean,var selPos:Int = 0) :
    BaseBottomPopupView(context), ActionExecutor {
    /**
     * Pages handed to the adapter, kept index-aligned with tabTitles.
     */
    private val fragments = mutableListOf<Fragment>()

    lateinit var mediator: TabLayoutMediator

    /**
     * Tab labels read by position in the mediator callback; positions without an entry get no
     * custom view.
     */
    private val tabTitles = mutableListOf<String>()

    /**
     * Built lazily on first use in setupFragments, using the hosting activity.
     */
    val adapter: ViewPagerFragmentAdapter by lazy {
        ViewPagerFragmentAdapter(context)
    }


    /**
     * Uses ActionExecutor's own execute rather than the popup base class's.
     */
    override fun execute() {
        super<ActionExecutor>.execute()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_theme_set_icon_widget
    }

    override fun setListeners() {
        findViewById<ImageView>(R.id.imgClose).setOnClickListener{
            dismissDialog()
        }

        val tbThemeSetIconAndWidgetDialog = findViewById<TabLayout>(R.id.tbThemeSetIconAndWidgetDialog)
        tbThemeSetIconAndWidgetDialog.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                applyTabPosition(tab.position)
                // Tabs without a custom view keep the default look; the position is still passed
                // to applyTabPosition first.
                if (tab.customView == null) return
                val tvTab = tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                tvTab?.setTextColor(Color.parseColor(StringCrypto.decode("")))
                // 设置选中tab下边线条可见
                val vline = tab.customView?.findViewById<View>(R.id.vLine)
                vline?.visibility = View.VISIBLE
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Same guard as in onTabSelected: tabs without a custom view are left alone.
                if (tab.customView == null) return
                val tvTab = tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                tvTab?.setTextColor(Color.parseColor(StringCrypto.decode("")))
                val vline = tab.customView?.findViewById<View>(R.id.vLine)
                vline?.visibility = View.GONE
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun onDialogShow() {
        super.onDialogShow()
        applyTabPosition(selPos)
    }

    /**
     * Order matters: titles and fragments must exist before the mediator attaches, and the
     * listener is added only afterwards.
     */
    override fun initDialog() {
        super.initDialog()
        setupFragments()
        setupViewPager()
        setListeners()
        onPostCreate()
    }

    override fun setupFragments() {
        // Label is the app count followed by a decoded suffix, so 12 apps gives "12" plus that
        // suffix; a decoded fallback replaces the count when apps is null.
        tabTitles.add("${themeBean.apps?.size ?: StringCrypto.decode("")}${StringCrypto.decode("")}")
        // Only one page is added, so the pager holds a single item at position 0.
        fragments.add(AssortedThemeSetIconItemFragment().apply {
            setThemeBean(this@AssortedThemeSetIconAndWidgetDialog.themeBean)
        })
        adapter.setFragments(fragments)
    }

    override fun setupViewPager() {
        findViewById<ViewPager2>(R.id.vpThemeSetIconAndWidgetDialog).adapter = adapter
        findViewById<ViewPager2>(R.id.vpThemeSetIconAndWidgetDialog).offscreenPageLimit = 1
        //新建一个Mediator关联器，绑定TabLayout和ViewPager2，并在TabConfigurationStrategy#onConfigureTab方法中配置Tab，这里是给Tab设置文字
        mediator = TabLayoutMediator(
            findViewById(R.id.tbThemeSetIconAndWidgetDialog),
            findViewById(R.id.vpThemeSetIconAndWidgetDialog)
        ) { tab, position ->
            if (position < tabTitles.size) {
                // Inflated with no parent because the view is handed to the tab as its customView.
                val view = LayoutInflater.from(context).inflate(R.layout.tab_theme_download, null)
                val tabTitle = tabTitles[position]
                val tvTab = view.findViewById<TextView>(R.id.tvTabItem)
                tvTab.text = tabTitle
                view.tag = position
                tab.customView = view
                // The selected-tab style is applied here because the selection listener is not yet
                // registered when attach and setCurrentItem run.
                if(position == selPos){
                    val tvTab = view.findViewById<TextView>(R.id.tvTabItem)
                    tvTab?.setTextColor(Color.parseColor(StringCrypto.decode("")))
                    view.findViewById<View>(R.id.vLine)?.visibility = View.VISIBLE
                }
            }
        }
        mediator.attach()
        // Passing false jumps straight to the page without a smooth scroll.
        findViewById<ViewPager2>(R.id.vpThemeSetIconAndWidgetDialog).setCurrentItem(selPos,false)
    }

    override fun onPostCreate() {
    }

    private fun applyTabPosition(currentPosition: Int) {
    }
}
