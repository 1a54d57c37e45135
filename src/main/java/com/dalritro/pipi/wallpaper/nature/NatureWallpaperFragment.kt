/*
 * Hosts a two-page ViewPager2 of NatureHomeFragment instances, created with indices 0 and 1, under
 * a TabLayout with custom tab views. initListeners installs the pager adapter, turns off swiping
 * so pages change only through tabs, and has TabLayoutMediator build each tab through
 * configureTab. The selection listener added in initData shows or hides each tab's indicator image
 * through setTabSelectedState. Views are looked up through findCachedView, which stores them per
 * id in viewCache, and onDestroyView empties that cache.
 */
package com.dalritro.pipi.wallpaper.nature

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import unnamed.StringCrypto

class NatureWallpaperFragment : BaseFragment() {
    companion object {

        /**
         * Forwards to the private setTabSelectedState of the given fragment, so the listener
         * object in initData can reach it.
         */
        fun updateTabIndicator(
            fragment: NatureWallpaperFragment,
            tab: TabLayout.Tab,
            isSelected: Boolean
        ) {
            fragment.setTabSelectedState(tab, isSelected)
        }

        private fun configureTab(
            fragment: NatureWallpaperFragment,
            tab: TabLayout.Tab,
            position: Int
        ) {
            // Position 0 gets the first label and every other position gets the second; a position
            // beyond 1 would reuse the second label.
            val tabName = if (position == 0) StringCrypto.decode("") else StringCrypto.decode("")

            val vTab = LayoutInflater.from(fragment.context)
                .inflate(R.layout.layout_wallpaper_tab_item_nature, null)

            val vTabText = vTab.findViewById<TextView>(R.id.tvTabItem)
            vTabText.text = tabName

            // The page position is stored as the tab view's tag.
            vTab.setTag(position)
            tab.customView = vTab

            // Only the first tab starts with its indicator shown, matching page 0 as the pager's
            // initial page; every other tab is set to INVISIBLE explicitly.
            if (position == 0) {
                // 默认显示第一个标签的指示器
                fragment.setTabSelectedState(tab, true)
            } else {
                fragment.setTabSelectedState(tab, false)
            }
        }
    }

    private fun setTabSelectedState(tab: TabLayout.Tab, selected: Boolean) {
        // A tab without a custom view, such as one that configureTab has not handled yet, is left
        // unchanged.
        val customView = tab.customView ?: return
        val vTabItem = customView.findViewById<ImageView>(R.id.vTabItem)
        // INVISIBLE rather than GONE keeps the indicator's space, so the tab's content does not
        // shift between the two states.
        vTabItem.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Built once on first access, so the two pages are added a single time even if initListeners
     * runs again.
     */
    private val adapter: ViewPagerFragmentAdapter by lazy {
        ViewPagerFragmentAdapter(this).apply {
            addFragment(NatureHomeFragment().withCurrentIndex(0))
            addFragment(NatureHomeFragment().withCurrentIndex(1))
        }
    }

    private fun getPagerAdapter(): ViewPagerFragmentAdapter {
        return adapter
    }

    override fun initListeners() {
        super.initListeners()

        (findCachedView(R.id.vpHome) as ViewPager2).setAdapter(getPagerAdapter())
        (findCachedView(R.id.vpHome) as ViewPager2).setUserInputEnabled(false)
        // attach requires the ViewPager2 to already have an adapter, so it must come after
        // setAdapter; it then calls configureTab for each page position and links tab selection to
        // the pager.
        TabLayoutMediator(
            findCachedView(R.id.tbHome) as TabLayout,
            findCachedView(R.id.vpHome) as ViewPager2
        ) { tab, position ->
            configureTab(this, tab, position)
        }.attach()
    }

    override fun initData() {
        super.initData()
        (findCachedView(R.id.tbHome) as TabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return // 空安全处理
                updateTabIndicator(this@NatureWallpaperFragment, tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab ?: return // 空安全处理
                updateTabIndicator(this@NatureWallpaperFragment, tab, false)
            }

            // Reselecting the current tab leaves its indicator as it is.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // 空实现满足接口要求
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the cached references to the destroyed view tree; otherwise findCachedView would
        // keep returning views from the old layout.
        clearViewCache()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wallpaper_nature
    }

    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * 清除缓存
     */
    override fun clearViewCache() {
        if (!viewCache.isNullOrEmpty()) {
            viewCache.clear()
        }
    }

    /**
     * 查找控件
     */
    override fun findCachedView(viewId: Int): View? {
        // A cache hit is returned directly. Ids whose lookup found nothing are never stored, so
        // they are searched again on every call.
        if (viewCache[viewId] != null) {
            return viewCache[viewId]!!
        }
        // this.view is null before the view exists and after it is destroyed, so the call returns
        // null then and nothing is cached.
        var view: View? = this.view?.findViewById(viewId)
        view?.run {
            viewCache[viewId] = view
        }
        return view
    }

}
