/*
 * Shows wallpaper categories as tabs, each backed by a NatureLandingItemFragment. When the base
 * class calls lazyLoad, the fragment asks a presenter for categories, and the presenter is built
 * on first use and given this fragment as its callback. The loaded list goes to the base class,
 * and the fragment then hides the tab controls if there are too few categories to need them. The
 * base class's tab hooks fill and restyle a custom view per tab. initListeners sets the title and
 * a VIP entry icon that opens the VIP page and logs a tracking event.
 */
package com.dalritro.pipi.wallpaper.landing

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.tabs.TabLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.BaseTabFragment
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout

import unnamed.EventTracker
import unnamed.FragmentCallback
import unnamed.StringCrypto
import unnamed.UserSettings
import unnamed.VipNavigator

class NatureLandingWallpaperFragment : BaseTabFragment(), FragmentCallback {

    /**
     * Created on first read of homePresenter, so no presenter exists until the first lazyLoad.
     */
    private val presenterLazy: Lazy<HomePresenter> = lazy { HomePresenter(this@NatureLandingWallpaperFragment) }

    override fun getLayoutId(): Int = R.layout.fragment_landing_layout_nature

    override fun lazyLoad() {
        // The presenter was built with this fragment as its callback, which is how
        // onCategoriesLoaded and onLoadFailed are reached.
        homePresenter.requestCategories(4)
    }

    override fun onCategoriesLoaded(categories: java.util.ArrayList<CategoryBean>) {
        // Must run before the size checks below, which read the list this call updates.
        this@NatureLandingWallpaperFragment.updateCategories(categories)
        // With 3 categories the more-options icon is hidden; with 5 it stays visible.
        if (this@NatureLandingWallpaperFragment.categories.size <= 4) {
            requireView().findViewById<ImageView>(R.id.baseTabMoreOptionsIcon).visibility = View.GONE
        }
        // With exactly one category there is nothing to switch between, so the whole tab strip is
        // hidden along with the icon.
        if (this@NatureLandingWallpaperFragment.categories.size == 1) {
            requireView().findViewById<MinAbleTabLayout>(R.id.baseTabOptions).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.baseTabMoreOptionsIcon).visibility = View.GONE
        }
    }

    override fun createFragment(category: CategoryBean): BaseFragment {
        return NatureLandingItemFragment(category)
    }

    override fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Positions past the list are left without a custom view.
        if (position < this@NatureLandingWallpaperFragment.categories.size) {
            val activity = (activity)
            val lInflater = LayoutInflater.from(if (activity == null) null else activity.applicationContext)
            (lInflater.inflate(R.layout.layout_homt_tab_item, null)).apply {
                val cName = this@NatureLandingWallpaperFragment.categories[position].name
                val tvTab = findViewById<TextView>(R.id.tvTabItem)
                tvTab.text = cName
                // The tab's position is stored on its view as the tag.
                tag = position
                tab.customView = this
            }
        }
    }

    /**
     * Shows the indicator image and applies the selected colour; needs the fragment attached to an
     * activity for the colour lookup.
     */
    override fun handleTabSelected(tab: TabLayout.Tab) {
        tab.customView?.let { view ->
            view.findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
            tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.let { txt ->
                txt.setTextColor(ContextCompat.getColor(this@NatureLandingWallpaperFragment.activity?.applicationContext!!, R.color.text_color_sel_home_tab))
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the indicator's space, so the tab's size does not change
     * when selection moves.
     */
    override fun handleTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.let { view ->
            view.findViewById<ImageView>(R.id.imgTabItem).visibility = View.INVISIBLE
            tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.let { txt ->
                txt.setTextColor(ContextCompat.getColor(this@NatureLandingWallpaperFragment.activity?.applicationContext!!, R.color.text_color_no_sel_home_tab))
            }
        }
    }

    /**
     * Every error code leads to the same no-network view.
     */
    override fun onLoadFailed(errorCode: Int) {
        showNoNetView()
    }

    override fun createLazyFragment(category: CategoryBean): BaseFragment {
        return NatureLandingItemFragment(category)
    }

    override fun initListeners() {
        // The base listeners are set up first, then this screen's title and VIP icon.
        super.initListeners()
        requireView().findViewById<TextView>(R.id.tabNatureTitle).text = StringCrypto.decode("")
        requireView().findViewById<ImageView>(R.id.tabNatureVip).apply {
            // The VIP entry is hidden while UserSettings reports a company login.
            if (UserSettings.isCompanyLoggedIn()){
                visibility = View.GONE
            }else{
                visibility = View.VISIBLE
            }
            // A click first opens the VIP page, tagged with its source page, and then records the
            // tracking event.
            setOnClickListener {
                VipNavigator.openVipPage(
                    requireContext(), EventHelper().apply {
                        fromPage = (
                            StringCrypto.decode(
                                ""
                            )
                        )
                    }
                )
                EventTracker.track(
                    StringCrypto.decode(""), EventTracker.buildEventParams(
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode("")
                    )
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Reading this getter is what creates the presenter on first access.
     */
    private val homePresenter: HomePresenter
        get() {
            return presenterLazy.value
        }
}
