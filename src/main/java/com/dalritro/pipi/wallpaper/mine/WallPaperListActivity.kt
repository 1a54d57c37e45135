/*
 * Shows one category's wallpapers in two swipeable pages with a tab bar above them. initData reads
 * the category from the launching intent and builds two WallpaperList4MineFragment pages that
 * differ only in page source, 0 or 1, then wraps them in the adapter. initViews sets the title
 * from the category, binds that adapter to the pager and attaches a TabLayoutMediator that builds
 * each tab's custom view through configureTab. The listener added in setupBackButton restyles
 * those tab views as the selection changes. initData must run before initViews, because adapter
 * and category are read there.
 */
package com.dalritro.pipi.wallpaper.mine

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import kotlinx.android.synthetic.main.activity_wall_paper_list_mine.*
import kotlinx.android.synthetic.main.layout_mine_tab_item.view.*
import unnamed.StringCrypto

/**
 * Describe: 类别列表
 */
class WallPaperListActivity : BaseActivity() {
    /**
     * Stays empty until initData fills it from the intent extra.
     */
    var category = ""
    private val fragments = mutableListOf<Fragment>()
    /**
     * Indexed by tab position in configureTab, so its two entries must line up with the two
     * fragments added in initData.
     */
    private val tabTitles = arrayOf(
        StringCrypto.decrypt(""),
        StringCrypto.decrypt("")
    )
    lateinit var adapter: ViewPagerFragmentAdapter
    lateinit var tabLayoutMediator: TabLayoutMediator

    /**
     * Describe: 获取布局文件
     */
    override fun getLayoutId(): Int = R.layout.activity_wall_paper_list_mine

    /**
     * Describe: 初始化View
     */
    override fun initViews() {
        super.initViews()
        tvTitle.text = resolveTitle(category)
        vpMine.adapter = adapter
        // With only two pages, a limit of 2 keeps both fragments alive instead of recreating the
        // hidden one on each swipe.
        vpMine.offscreenPageLimit = 2
        tabLayoutMediator = TabLayoutMediator(tbMine, vpMine) { tab, position ->
            configureTab(tab, position)
        }
        // attach creates one tab per adapter item and calls configureTab for each, so the pager
        // must already have its adapter.
        tabLayoutMediator.attach()
    }

    /**
     * Describe: 设置监听器
     */
    override fun setupBackButton() {
        super.setupBackButton()
        imgBack.setOnClickListener { onBackPressed() }
        // Selection changes are styled here, while the first tab's starting highlight is set in
        // configureTab.
        tbMine.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // 没有自定义视图时不处理
                if (tab.customView == null) {
                    return
                }
                tab.customView?.apply {
                    tvSelectView.visibility = View.VISIBLE
                    val tvSelectViewColor = Color.parseColor(StringCrypto.decrypt(""))
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                        ?.setTextColor(tvSelectViewColor)
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.typeface =
                        Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // 没有自定义视图时不处理
                if (tab.customView == null) {
                    return
                }
                tab.customView?.apply {
                    // INVISIBLE rather than GONE keeps the indicator's space, so the tab text does
                    // not shift when selection moves.
                    tvSelectView.visibility = View.INVISIBLE
                    val tvSelectViewColor = Color.parseColor(StringCrypto.decrypt(""))
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                        ?.setTextColor(tvSelectViewColor)
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.typeface =
                        Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Describe: 初始化数据
     */
    override fun initData() {
        super.initData()
        // A missing extra leaves the category empty instead of null.
        category = intent.getStringExtra(StringCrypto.decrypt("")) ?: ""
        // Both pages get the same category; page source 0 goes first, matching the first entry in
        // tabTitles.
        fragments.add(WallpaperList4MineFragment().withKeyword(category).withPageSource(0))
        fragments.add(WallpaperList4MineFragment().withKeyword(category).withPageSource(1))
        adapter = ViewPagerFragmentAdapter(this).setFragments(fragments)
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val customView = LayoutInflater.from(this).inflate(
            R.layout.layout_mine_tab_item,
            null
        )
        customView.findViewById<TextView>(R.id.tvTabItem).text = tabTitles[position]
        // The tag keeps the tab's position on its view.
        customView.tag = position
        // 初始时将第一个标签设置为高亮样式
        if (position == 0) {
            // 设置指示器
            customView.findViewById<TextView>(R.id.tvSelectView).visibility = View.VISIBLE
            val tvSelectViewColor = Color.parseColor(StringCrypto.decrypt(""))
            customView.findViewById<TextView>(R.id.tvTabItem).setTextColor(tvSelectViewColor)
            customView.findViewById<TextView>(R.id.tvTabItem)?.typeface =
                Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            val labelVersionPrimary = Color.parseColor(StringCrypto.decrypt(""))
            customView.findViewById<TextView>(R.id.tvTabItem).setTextColor(labelVersionPrimary)
        }
        tab.customView = customView
    }

    private fun resolveTitle(category: String): String {
        // Matches the category against known keys to pick a title; any unmatched category falls
        // through to the default title.
        return when (category) {
            StringCrypto.decrypt("") -> StringCrypto.decrypt("")
            StringCrypto.decrypt("") -> StringCrypto.decrypt("")
            StringCrypto.decrypt("") -> StringCrypto.decrypt("")
            StringCrypto.decrypt("") -> StringCrypto.decrypt("")
            StringCrypto.decrypt("") -> StringCrypto.decrypt("")
            else -> StringCrypto.decrypt("")
        }
    }
}
