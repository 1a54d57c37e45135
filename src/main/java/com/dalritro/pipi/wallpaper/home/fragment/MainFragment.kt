/*
 * Hosts the home screen's two-page pager: two HomeFragment instances, in mode 0 and mode 1, sit in
 * a ViewPager2 tied to the tbHome tab layout by a TabLayoutMediator that inflates custom tab
 * views. initViewsOnce builds the child list and adapter, initListeners attaches them to the pager
 * and mediator, and initData wires the add, retry and search clicks and the tab listener that
 * restyles tabs. initViews and onPageVisible are forwarded to whichever child the selected tab
 * points at, and the selected index is mirrored in the companion's currentTabPosition.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperDialog
import com.dalritro.pipi.wallpaper.search.SearchActivity
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.StringCrypto

class MainFragment : BaseFragment() {

    companion object {
        /**
         * Shared by all instances through the companion and written only in onTabSelected, so it
         * keeps the last selected index beyond this instance's lifetime.
         */
        var currentTabPosition: Int = 0
    }

    /**
     * Titles indexed by tab position; the mediator builds a custom view only for positions below
     * this list's size.
     */
    private val tabTitles = arrayListOf(StringCrypto.decode(""), StringCrypto.decode(""))
    
    /**
     * Filled in initViewsOnce; each index matches both the pager page and the tab position.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
    
    /**
     * Declared lateinit, so initListeners throws if it runs before initViewsOnce has assigned it.
     */
    lateinit var pagerAdapter: ViewPagerFragmentAdapter
    lateinit var tabLayoutMediator: TabLayoutMediator

    override fun initViewsOnce() {
        super.initViewsOnce()
        // 初始化两个模式的HomeFragment
        fragments.add(HomeFragment().withMode(0))
        fragments.add(HomeFragment().withMode(1))
        // The adapter receives this list, so its order, mode 0 then mode 1, decides which child
        // each tab shows.
        pagerAdapter = ViewPagerFragmentAdapter(this).setFragments(fragments)

    }

    override fun initViews() {
        // Forwarding is skipped unless MainActivity's current tab index is 0.
        if (MainActivity.currentTabIndex != 0) {
            return
        }
        getCurrentBaseFragment()?.initViews()
    }
    
    private fun getCurrentBaseFragment(): BaseFragment? {
        return try {
            // Before the view exists requireView throws, and with no tab selected the position is
            // -1, which passes the size check but makes the list index throw; the catch turns both
            // cases into null.
            val position = requireView().findViewById<MinAbleTabLayout>(R.id.tbHome).selectedTabPosition
            if (position < fragments.size) {
                fragments[position] as? BaseFragment
            } else null
        } catch (e: Exception) {
            null
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_main

    /**
     * 重置到第一个tab
     */
    fun resetToFirstTab() {
        // 将ViewPager切换到第一个位置，不带动画
        requireView().findViewById<ViewPager2>(R.id.vpHome).setCurrentItem(0, false)
        
        // 第一个HomeFragment处于模式0时将其重置
        val homeFragment = fragments[0] as HomeFragment?
        if (homeFragment != null && homeFragment.mode == 0) {
            // fragments[0] requires initViewsOnce to have filled the list; the category reset runs
            // only for a mode-0 child.
            homeFragment.selectCategoryByName()
        }
    }

    /**
     * Only the selected child receives the visibility callback.
     */
    override fun onPageVisible() {
        getCurrentBaseFragment()?.onPageVisible()
    }

    override fun initListeners() {
        super.initListeners()
        requireView().findViewById<ViewPager2>(R.id.vpHome).adapter = pagerAdapter
        // A limit of 2 covers both pages, so neither child is destroyed when the user switches
        // tabs.
        requireView().findViewById<ViewPager2>(R.id.vpHome).offscreenPageLimit = 2
        // When attach is called, the callback runs for each pager position, giving each tab an
        // inflated tab_item_main view tagged with its position.
        tabLayoutMediator = TabLayoutMediator(requireView().findViewById(R.id.tbHome), requireView().findViewById(R.id.vpHome)) { tab, position ->
            if (position < tabTitles.size && context != null) {
                val tabView = LayoutInflater.from(context!!).inflate(R.layout.tab_item_main, null)
                val tvTabTitle: TextView = tabView.findViewById(R.id.tvTabItem)
                tvTabTitle.text = tabTitles[position]
                tabView.tag = position
                tab.customView = tabView
                // Initial styling matches the selection listener: position 0 starts bold at 22sp
                // in the button colour, the other tab normal at 18sp.
                if (position == 0) {
                    tvTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    tvTabTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.bg_common_button))
                    tvTabTitle.textSize = 22f
                } else {
                    tvTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    tvTabTitle.setTextColor(Color.parseColor(StringCrypto.decode("")))
                    tvTabTitle.textSize = 18f
                }
            }
        }
        // attach links tab and page selection both ways; until then the tab layout has no tabs.
        tabLayoutMediator.attach()
    }

    override fun initData() {
        super.initData()
        // Opens MakeWallpaperDialog as a custom popup built on the current activity.
        requireView().findViewById<ImageView>(R.id.imgAdd).setOnClickListener { view: View ->
                DialogBuilder.PopupBuilder(requireContext())
                    .asCustom(MakeWallpaperDialog(requireActivity()))
                    .show()
            }
        
        // 监听Tab切换事件
        requireView().findViewById<MinAbleTabLayout>(R.id.tbHome).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs without a custom view are ignored, so they also skip the position update
                // and the callbacks below.
                val tabView = tab.customView ?: return
                currentTabPosition = tab.position
                tabView.findViewById<TextView>(R.id.tvTabItem).setTypeface(
                    Typeface.defaultFromStyle(
                        Typeface.BOLD
                    )
                )
                tabView.findViewById<TextView>(R.id.tvTabItem).setTextColor(ContextCompat.getColor(requireContext(), R.color.bg_common_button))
                tabView.findViewById<TextView>(R.id.tvTabItem).setTextSize(22f)
                
                // 触发页面可见性回调
                onPageVisible()
                // After restyling, the newly selected child gets onPageVisible and then initViews,
                // both resolved through the selected tab position.
                initViews()
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabView = tab.customView ?: return
                tabView.findViewById<TextView>(R.id.tvTabItem).setTypeface(
                    Typeface.defaultFromStyle(
                        Typeface.NORMAL
                    )
                )
                // Reverts to the unselected style used at creation: normal weight and 18sp.
                tabView.findViewById<TextView>(R.id.tvTabItem).setTextColor(Color.parseColor(StringCrypto.decode("")))
                tabView.findViewById<TextView>(R.id.tvTabItem).setTextSize(18f)
            }
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        
        // 断网提醒区域点击事件
        requireView().findViewById<ConstraintLayout>(R.id.clNoNetRoot).setOnClickListener { view: View ->
        lazyLoad()
            }
        
        // 设置搜索框点击事件
        requireView().findViewById<FrameLayout>(R.id.flSearch).setOnClickListener { view: View ->
                EventTracker.track(StringCrypto.decode(""), EventTracker.buildEvent(StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode("")))
                // The tracking event is logged first; SearchActivity then opens with the custom
                // enter and exit animations.
                startActivity(Intent(requireContext(), SearchActivity::class.java))
                requireActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
