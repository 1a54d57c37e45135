/*
 * Shows landing wallpaper categories as tabs, each with its own LandingItemFragment page. lazyLoad
 * asks the presenter for categories, and onCategoriesLoaded passes the result to the inherited
 * updateCategories. configureTab reads the inherited categories list to build one custom tab view
 * per position. Tab selection changes swap that view's background and text colour, and a failed
 * load shows the inherited no-network view.
 */
package com.dalritro.pipi.wallpaper.landing

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.BaseTabFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import kotlinx.android.synthetic.main.fragment_landing_layout.*
import unnamed.FragmentCallback

class LandingWallpaperFragment : BaseTabFragment(), FragmentCallback {

    /**
     * The presenter is built on first use through getPresenter and gets this fragment as its
     * callback.
     */
    private val presenterLazy = lazy { HomePresenter(this) }

    override fun getLayoutId(): Int = R.layout.fragment_landing_layout

    /**
     * The lazy and eager paths both build the same LandingItemFragment for the category.
     */
    override fun createLazyFragment(bean: CategoryBean): BaseFragment =
        LandingItemFragment(bean)

    override fun createFragment(bean: CategoryBean): BaseFragment =
        LandingItemFragment(bean)

    /**
     * Only tabs given a custom view in configureTab are restyled; tabs without one are left alone.
     */
    override fun handleTabUnselected(tab: TabLayout.Tab) {
        if (tab.customView != null) {
            tab.customView?.findViewById<TextView?>(R.id.tvTabItem)
                ?.setBackgroundResource(R.drawable.bg_f6f7f9_c16)
            tab.customView?.findViewById<TextView?>(R.id.tvTabItem)
                ?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
        }
    }

    override fun handleTabSelected(tab: TabLayout.Tab) {
        if (tab.customView != null) {
            tab.customView?.findViewById<TextView?>(R.id.tvTabItem)
                ?.setBackgroundResource(R.drawable.bg_28d4cf_c16)
            tab.customView?.findViewById<TextView?>(R.id.tvTabItem)
                ?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
        }
    }

    /**
     * Positions at or past the end of categories get no custom view, so the tab-styling handlers
     * skip them.
     */
    override fun configureTab(tab: TabLayout.Tab, position: Int) {
        if (position < categories.size) {
            val name = categories[position].name
            val inflate: View? =
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_new_homt_tab_item, null)
            if (inflate != null) {
                inflate.findViewById<TextView?>(R.id.tvTabItem)?.text = name
                // The tag records which category index this tab view shows.
                inflate.tag = position
                // The first tab starts out selected
                if (position == 0) {
                    inflate.findViewById<TextView?>(R.id.tvTabItem)
                        ?.setBackgroundResource(R.drawable.bg_28d4cf_c16)
                    inflate.findViewById<TextView?>(R.id.tvTabItem)
                        ?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                }
            }
            // This is set even when inflation gives null, and the tab then has no custom view.
            tab.customView = inflate
        }
    }

    override fun lazyLoad() {
        getPresenter().requestCategories(4)
    }

    override fun onCategoriesLoaded(list: ArrayList<CategoryBean>) {
        updateCategories(list)
        // Hides the more-options icon for short lists: 3 categories hides it, while 5 leaves it as
        // it was.
        if (categories.size <= 4) {
            baseTabMoreOptionsIcon.visibility = View.GONE
        }
    }

    override fun onLoadFailed(errorCode: Int) {
        showNoNetView()
    }

    private fun getPresenter(): HomePresenter = presenterLazy.value
}
