/*
 * Hosts a category tab bar (MinAbleTabLayout) linked to a ViewPager2 whose pages are fragments
 * that subclasses build, one per category, along with a popup category list and a no-network
 * overlay. When updateCategories gets a new list, it detaches the mediator, refills the shared
 * fragment list (eager for the default category, lazy for the rest), refreshes the adapter,
 * reattaches the mediator and then jumps to the default page. initListeners has to give the pager
 * its adapter before the mediator first attaches, and loadDataOnce wires up the popup, tab
 * selection and retry clicks. All view lookups go through an id-keyed cache, which onDestroyView
 * empties.
 */
package com.dalritro.pipi.wallpaper.base

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.elment.CategoryPopLayout
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import unnamed.PositionListener

abstract class BaseTabFragment : BaseFragment() {

    /**
     * Set only when a tab that has a custom view gets selected, and used to highlight the matching
     * entry when the popup opens.
     */
    var selectedIndex = 0

    /**
     * Emptied in onDestroyView so that lookups after the view is recreated don't return views from
     * the old hierarchy.
     */
    @JvmField
    var viewCache18: MutableMap<Int, View> = LinkedHashMap()

    /**
     * The adapter receives this same list instance, and updateCategories clears and refills it in
     * place.
     */
    var fragments = mutableListOf<Fragment>()
    private val adapterLazy = lazy {
        ViewPagerFragmentAdapter(this).setFragments(this@BaseTabFragment.fragments)
    }
    val adapter by adapterLazy

    var categories: ArrayList<CategoryBean> = arrayListOf()

    /**
     * Built on first access and reads both views through non-null casts, so that access must
     * happen while the fragment's view exists; each tab's setup goes to configureTab.
     */
    private val mediatorLazy = lazy {
        TabLayoutMediator(
            findCachedView(R.id.baseTabOptions) as MinAbleTabLayout,
            findCachedView(R.id.baseTabViewPager) as ViewPager2
        ) { tab, position ->
            configureTab(tab, position)
        }
    }

    val mediator by mediatorLazy


    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun updateCategories(list: ArrayList<CategoryBean>) {
        // Stays 0 when no category has defaultShow; for example, flags false, true, true give
        // index 1.
        var beDefaultExpose = 0
        for (i in list.indices) {
            val item = list[i]
            if (item.defaultShow) {
                beDefaultExpose = i
                break
            }
        }
        categories.clear()
        categories.addAll(list)
        (findCachedView(R.id.baseTabMoreOptionsLayout) as CategoryPopLayout?)?.setTabs(categories)
        // Detaching before the page list changes lets attach rebuild the tabs from the new page
        // count.
        mediator.detach()
        fragments.clear()
        for (index in categories.indices) {
            val category = categories[index]
            // Only the default page gets createFragment, and every other category gets
            // createLazyFragment.
            if (index == beDefaultExpose) {
                fragments.add(createFragment(category))
            } else {
                fragments.add(createLazyFragment(category))
            }
        }
        adapter.setFragments(fragments).notifyDataSetChanged()
        mediator.attach()

        (findCachedView(R.id.baseTabViewPager) as ViewPager2?)?.post {
            (findCachedView(R.id.baseTabViewPager) as ViewPager2?)?.setCurrentItem(beDefaultExpose, false)
        }
        // A successful update hides the no-network overlay; the non-null assertion requires that
        // view to exist.
        findCachedView(R.id.baseTabNoNetRoot)!!.visibility = View.GONE
    }

    fun showNoNetView() {
        findCachedView(R.id.baseTabNoNetRoot)!!.visibility = View.VISIBLE
    }

    override fun initListeners() {
        super.initListeners()
        (findCachedView(R.id.baseTabViewPager) as ViewPager2).adapter = adapter
        (findCachedView(R.id.baseTabViewPager) as ViewPager2).offscreenPageLimit = 2
    }

    override fun loadDataOnce() {
        super.loadDataOnce()
        // 展示一级tab
        (findCachedView(R.id.baseTabMoreOptionsIcon) as ImageView).setOnClickListener {
            (findCachedView(R.id.baseTabMoreOptionsLayout) as CategoryPopLayout)
                .selectPosition(selectedIndex).visibility = View.VISIBLE
        }

        // 点击一级tab
        (findCachedView(R.id.baseTabMoreOptionsLayout) as CategoryPopLayout?)?.withOnSelectListener(object : PositionListener {
            // Picking a popup entry selects the tab at that position, and the mediator then moves
            // the pager to match.
            override fun onPositionChanged(position: Int) {
                (findCachedView(R.id.baseTabOptions) as MinAbleTabLayout)
                    .selectTab((findCachedView(R.id.baseTabOptions) as MinAbleTabLayout).getTabAt(position))
            }
        })

        (findCachedView(R.id.baseTabOptions) as MinAbleTabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs without a custom view skip the subclass handlers and leave selectedIndex
                // unchanged.
                if (tab.customView == null) return
                handleTabSelected(tab)
                selectedIndex = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) return
                handleTabUnselected(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Tapping the no-network overlay calls lazyLoad again to retry.
        findCachedView(R.id.baseTabNoNetRoot)!!.setOnClickListener { //重载
            lazyLoad()
        }
    }

    abstract fun configureTab( // 配置 TabLayout
        tab: TabLayout.Tab, position: Int
    )

    abstract fun createLazyFragment(category: CategoryBean): BaseFragment

    abstract fun createFragment(category: CategoryBean): BaseFragment

    abstract fun handleTabSelected(tab: TabLayout.Tab)

    abstract fun handleTabUnselected(tab: TabLayout.Tab)


    override fun clearViewCache() {
        viewCache18.clear()
    }

    /**
     * Returns null when the fragment has no view or the id isn't found; a miss isn't cached, so
     * later calls look again.
     */
    override fun findCachedView(id: Int): View? {
        var view = viewCache18[id]
        if (view == null) {
            view = getView()?.findViewById(id)
            if (view != null) {
                viewCache18[id] = view
            }
        }
        return view
    }
}
