/*
 * Shows a row of category tabs above a ViewPager2 of NatureHomeItemFragment pages, one page per
 * category. lazyLoad asks the HomePresenter for the categories of currentIndex. onCategoriesLoaded
 * then refills the shared categories and fragments lists, rebuilds the pages, reattaches the
 * TabLayoutMediator that inflates a custom view per tab, and jumps to the default category. The
 * presenter and adapter are made in initViewsOnce and the mediator in initListeners, and all are
 * lateinit, so they must exist before onCategoriesLoaded runs. A tab selection listener added in
 * loadDataOnce restyles tab views as the selection moves.
 */
package com.dalritro.pipi.wallpaper.nature

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.noober.background.view.BLView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter

import unnamed.FragmentCallback

class NatureHomeFragment : BaseFragment(), FragmentCallback {

    /**
     * Set through withCurrentIndex before loading; passed to requestCategories and to each page as
     * its tab type.
     */
    var currentIndex: Int = 0
    /**
     * Kept in step with the pager pages, because the mediator callback reads each tab's name from
     * here by position.
     */
    private val categories = arrayListOf<CategoryBean>()
    private val fragments = mutableListOf<Fragment>()

    lateinit var presenter: HomePresenter
    lateinit var viewPagerAdapter: ViewPagerFragmentAdapter
    lateinit var tabLayoutMediator: TabLayoutMediator
    /**
     * Updated only by the tab selection listener added in loadDataOnce.
     */
    var selectedTabPosition: Int = 0
    private fun isDefaultIndex(): Boolean {
        return currentIndex == 0
    }

    private fun setTabSelected(tab: TabLayout.Tab, selected: Boolean) {
        // Tabs without a custom view, such as positions the mediator callback skipped, are left
        // unstyled.
        val customView = tab.customView ?: return
        val vSelected = customView.findViewById<BLView>(R.id.vSelected)
        val tvTab = customView.findViewById<TextView>(R.id.tvTab)

        // For example, the chosen tab shows the vSelected marker with 16sp bold text, while the
        // others hide the marker and use 14sp normal text.
        if (selected) {
            vSelected.visibility = View.VISIBLE
            tvTab.textSize = 16f
            tvTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            vSelected.visibility = View.GONE
            tvTab.textSize = 14f
            tvTab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    override fun initViewsOnce() {
        super.initViewsOnce()
        presenter = HomePresenter(this)
        // setFragments returns the adapter, so the call chains; the fragments list given here is
        // refilled and handed over again in onCategoriesLoaded.
        viewPagerAdapter = ViewPagerFragmentAdapter(this).setFragments(fragments)
    }

    /**
     * Builder-style setter that returns this, so the index can be set when the fragment is created
     * and before lazyLoad uses it.
     */
    fun withCurrentIndex(currentIndex: Int): NatureHomeFragment {
        this.currentIndex = currentIndex
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        presenter.requestCategories(currentIndex)
    }

    override fun onPageSelected(position: Int) {

    }

    override fun initListeners() {
        super.initListeners()
        (findCachedView(R.id.vpHome) as ViewPager2).adapter = viewPagerAdapter
        (findCachedView(R.id.vpHome) as ViewPager2).offscreenPageLimit = 2

        // The adapter is set on the pager just above, before this, because the mediator needs it
        // when attached; the callback runs once for each tab on every attach.
        tabLayoutMediator = TabLayoutMediator(
            findCachedView(R.id.tbHome) as MinAbleTabLayout,
            findCachedView(R.id.vpHome) as ViewPager2
        ) { tab, position ->
            if (position < categories.size && context != null) {
                val customView =
                    LayoutInflater.from(requireContext()).inflate(R.layout.layout_homt_tab_item_nature, null)
                customView.findViewById<TextView>(R.id.tvTab).text = categories[position].name
                customView.tag = position
                tab.customView = customView
                // Only position 0 is styled as selected here; the selection listener restyles the
                // tabs when setCurrentItem later moves the selection.
                setTabSelected(tab, position == 0)
            }
        }

    }

    /**
     * Requires initListeners to have run first, or the access to the lateinit tabLayoutMediator
     * throws.
     */
    override fun onCategoriesLoaded(list: ArrayList<CategoryBean>) {
        // For example, if categories 1 and 2 both have defaultShow, the loop stops at 1; if none
        // has it, the index stays 0.
        var defaultIndex = 0
        // The first category marked as default is shown initially
        for ((index, categoryBean) in list.withIndex()) {
            if (categoryBean.defaultShow) {
                defaultIndex = index
                break
            }
        }
        categories.clear()
        categories.addAll(list)
        fragments.clear()
        // Detached before the lists change and reattached afterwards, because attaching an already
        // attached mediator throws, and reattaching recreates every tab from the new categories.
        tabLayoutMediator.detach()

        for (i in 0 until list.size) {
            fragments.add(
                NatureHomeItemFragment().withCategory(list[i]).withTabType(currentIndex)
            )
        }

        viewPagerAdapter.setFragments(fragments).notifyDataSetChanged()
        // Attaching rebuilds the tabs; the post that follows defers setCurrentItem until this call
        // returns, and false switches pages without a smooth scroll.
        tabLayoutMediator.attach()
        (findCachedView(R.id.vpHome) as ViewPager2?)?.post {
            (findCachedView(R.id.vpHome) as ViewPager2?)?.setCurrentItem(defaultIndex, false)
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun loadDataOnce() {
        super.loadDataOnce()
        // Restyle the tab views when the selection changes
        (findCachedView(R.id.tbHome) as MinAbleTabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                setTabSelected(tab, true)
                // Records the position so selectedTabPosition follows the current selection.
                selectedTabPosition = tab.position
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                setTabSelected(tab, false)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so that views from the destroyed hierarchy are not returned after the view
        // is recreated.
        clearViewCache()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_home_nature
    }

    /**
     * Keyed by view id, and holds only views that were actually found.
     */
    @JvmField
    val viewCache138: MutableMap<Int, View> = LinkedHashMap()
    override fun clearViewCache() {
        viewCache138.clear()
    }

    // Looks up a view in the fragment's root view once and caches it by id
    override fun findCachedView(resId: Int): View? {
        // A missing view is not cached, so it is looked up again on each call.
        var view = viewCache138[resId]
        if (view == null) {
            view = this.view?.findViewById<View>(resId)
            if (view != null) {
                viewCache138.put(resId, view)
            }
        }
        return view
    }
}
