/*
 * Base activity for a paged tab screen. initViews connects the ViewPager2 to a lazily built
 * fragment adapter and to a TabLayoutMediator whose titles read the shared categories list, and
 * initListeners calls loadData. The subclass fetches categories and hands them to setupTabs, which
 * replaces the list, builds one fragment per category, jumps to the first default one and bolds
 * the selected tab. Because the mediator reads categories by position, the list must be refilled
 * before the adapter is notified.
 */
package com.dalritro.pipi.wallpaper.base

import android.graphics.Typeface
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter

/**
 * 分类 tab 页面基类（activity 版）：请求分类后每个分类一个子页面，默认展示的分类用 createListFragment
 */
abstract class BaseTabActivity : BaseActivity() {

    /**
     * Backs both the tab titles and getCategories; setupTabs clears and refills this same
     * instance, so a reference from getCategories keeps showing the current list.
     */
    private val categories = arrayListOf<CategoryBean>()
    private val pagerAdapter by lazy { ViewPagerFragmentAdapter(this) }

    open fun setTitleText() {}

    abstract fun loadData()

    open fun onPageSelected(position: Int) {}

    abstract fun createListFragment(categoryBean: CategoryBean): BaseFragment

    abstract fun createItemFragment(categoryBean: CategoryBean): BaseFragment

    fun getCategories(): ArrayList<CategoryBean> = categories

    override fun initViews() {
        super.initViews()
        setTitleText()
        val pager = findViewById<ViewPager2>(R.id.baseTabViewPager)!!
        pager.adapter = pagerAdapter
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                this@BaseTabActivity.onPageSelected(position)
            }
        })
        TabLayoutMediator(findViewById<TabLayout>(R.id.baseTabOptions)!!, pager) { tab, position ->
            tab.text = categories[position].name
        }.attach()
    }

    override fun initListeners() {
        super.initListeners()
        loadData()
    }

    fun setupTabs(list: ArrayList<CategoryBean>) {
        categories.clear()
        categories.addAll(list)
        // A default category gets the list fragment and every other category gets the item
        // fragment, in the same order as the list.
        val fragments = list.map<CategoryBean, Fragment> {
            if (it.defaultShow) createListFragment(it) else createItemFragment(it)
        }
        pagerAdapter.setFragments(fragments).notifyDataSetChanged()
        // indexOfFirst gives -1 when no category is default, and 0 or -1 leaves the page as it is;
        // e.g. defaults at indices 2 and 4 jump to 2 without animation.
        val defaultIndex = list.indexOfFirst { it.defaultShow }
        if (defaultIndex > 0) findViewById<ViewPager2>(R.id.baseTabViewPager)!!.setCurrentItem(defaultIndex, false)
        refreshTabs()
    }

    // 选中的 tab 文字加粗
    fun refreshTabs() {
        val tabs = findViewById<TabLayout>(R.id.baseTabOptions)!!
        for (i in 0 until tabs.tabCount) {
            val tab = tabs.getTabAt(i) ?: continue
            // Child 1 of a tab's view is taken as its label; if that child is not a TextView, the
            // tab is skipped.
            val bold = i == tabs.selectedTabPosition
            (tab.view.getChildAt(1) as? TextView)?.typeface =
                Typeface.defaultFromStyle(if (bold) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
