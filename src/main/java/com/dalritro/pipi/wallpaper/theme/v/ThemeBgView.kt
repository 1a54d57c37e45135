/*
 * Builds a two-tab wallpaper picker inside rootView. Two ThemeBgItemFragment instances, with bg
 * types 0 and 1 and the same themeBean, go into a ViewPagerFragmentAdapter on the ViewPager2, and
 * TabLayoutMediator binds that pager to the MinAbleTabLayout with custom tab views. Construction
 * calls the inherited execute(); the overrides here fill the fragment list, wire the pager and add
 * a listener that restyles tabs as they are selected. A pick in either fragment clears the other
 * fragment's selection, then forwards the bean to callback.
 */
package com.dalritro.pipi.wallpaper.theme.v

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.ThemeBgItemFragment
import com.dalritro.pipi.wallpaper.theme.ThemeWallpaperBean
import unnamed.BaseThemeBgView
import unnamed.Callback2
import unnamed.StringCrypto

class ThemeBgView(
    var activity: AppCompatActivity, var rootView: View,
    var themeBean: ThemeBean,
    var callback: Callback2<ThemeWallpaperBean>
) : BaseThemeBgView() {
    /**
     * Cached so each obtain call returns the same instance, and so each fragment's select callback
     * can reach the other to clear it; null until the matching obtain method runs.
     */
    var firstFragment: ThemeBgItemFragment? = null
    var secondFragment: ThemeBgItemFragment? = null
    // 标题
    var titles = listOf(StringCrypto.decode(""), StringCrypto.decode(""))
    // 适配器
    var adapter = ViewPagerFragmentAdapter(activity)
    // fragment集合
    private val fragments by lazy { ArrayList<Fragment>() }

    /**
     * Placed after the property declarations, so adapter, titles and the fragment fields are
     * already initialized when execute() runs.
     */
    init {
        execute()
    }

    override fun populateFragments() {
        // Order sets the page index: page 0 is bg type 0 and page 1 is bg type 1, matching
        // titles[0] and titles[1] in configureTab.
        fragments.add(obtainFirstFragment())
        fragments.add(obtainSecondFragment())
        adapter.setFragments(fragments)
    }

    override fun setupViewPager() {
        // 设置ViewPager
        rootView.findViewById<ViewPager2>(R.id.viewPager).adapter = adapter
        // Swiping is off, so the page changes only when a tab click drives the pager through the
        // mediator.
        rootView.findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = false
        // attach() makes one tab per adapter item (two here) and calls configureTab for each
        // position to give it a custom view.
        TabLayoutMediator(rootView.findViewById<MinAbleTabLayout>(R.id.tabLayout), rootView.findViewById<ViewPager2>(R.id.viewPager))
        { tab, position -> // 设置Tab的标题
            configureTab(this, tab, position)
        }.attach()
    }

    override fun onDetach() {
    }

    /**
     * Builds the bg-type-0 fragment on first call and returns the cached one afterwards.
     */
    private fun obtainFirstFragment(): Fragment {
        if (firstFragment == null) {
            val fragment = ThemeBgItemFragment()
            fragment.setBgType(0)
            fragment.setThemeBean(themeBean)
            fragment.setSelectCallback(object : Callback2<ThemeWallpaperBean> {
                override fun call(bean: ThemeWallpaperBean) {
                    // Clears any pick in the other tab before forwarding, so the two tabs do not
                    // both keep a selection from this path.
                    secondFragment?.clearSelection()
                    callback.call(bean)
                }
            })
            firstFragment = fragment
        }
        return firstFragment!!
    }

    /**
     * Same as obtainFirstFragment for bg type 1, with the clearing pointed at the first fragment.
     */
    private fun obtainSecondFragment(): Fragment {
        if (secondFragment == null) {
            val fragment = ThemeBgItemFragment()
            fragment.setBgType(1)
            fragment.setThemeBean(themeBean)
            fragment.setSelectCallback(object : Callback2<ThemeWallpaperBean> {
                override fun call(bean: ThemeWallpaperBean) {
                    firstFragment?.clearSelection()
                    callback.call(bean)
                }
            })
            secondFragment = fragment
        }
        return secondFragment!!
    }

    override fun setupTabListener() {
        rootView.findViewById<MinAbleTabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs that got no custom view from configureTab have no tvTabItem to restyle.
                if (tab.customView == null) return
                tab.customView?.apply {
                    findViewById<TextView>(R.id.tvTabItem)?.apply {
                        // Selected look: a filled background plus the text color parsed by
                        // Color.parseColor, which throws IllegalArgumentException on a string it
                        // cannot parse.
                        setBackgroundResource(R.drawable.bg_201d16_c12)
                    }
                }
                tab.customView?.apply {
                    findViewById<TextView>(R.id.tvTabItem)?.apply {
                        setTextColor(Color.parseColor(StringCrypto.decode("")))
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) return
                tab.customView?.apply {
                    findViewById<TextView>(R.id.tvTabItem)?.apply {
                        // Unselected look: a transparent background and the other text color,
                        // undoing onTabSelected.
                        setBackgroundResource(R.drawable.bg_transparent)
                    }
                }
                tab.customView?.apply {
                    findViewById<TextView>(R.id.tvTabItem)?.apply {
                        setTextColor(Color.parseColor(StringCrypto.decode("")))
                    }
                }

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
    }
    companion object {
        /**
         * Inflates tab_theme_bg for one tab, shows titles[position] and tags the view with its
         * position. Position 0 gets the same styling onTabSelected applies, matching the pager's
         * first page.
         */
        private fun configureTab(view: ThemeBgView, tab: TabLayout.Tab, position: Int) {
            // With two titles and two fragments both positions pass; a position past titles would
            // keep the mediator's plain tab.
            if (position < view.titles.size) {
                view.activity?.let {
                    tab.customView = LayoutInflater.from(it).inflate(R.layout.tab_theme_bg, null).apply {
                        val title = view.titles[position]
                        findViewById<TextView>(R.id.tvTabItem).text = title
                        tag = position

                        // 默认选中
                        if (position == 0) {
                            findViewById<TextView>(R.id.tvTabItem)?.apply {
                                setBackgroundResource(R.drawable.bg_201d16_c12)
                            }
                            findViewById<TextView>(R.id.tvTabItem)?.apply {
                                setTextColor(Color.parseColor(StringCrypto.decode("")))
                            }
                        }
                    }
                }
            }
        }
    }
}
