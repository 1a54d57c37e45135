/*
 * Shows interactive wallpaper categories as a tab bar over a ViewPager2, with one child fragment
 * per supported category. initViewsOnce creates the pager adapter, initListeners binds it to the
 * pager and builds a TabLayoutMediator without attaching it, and lazyLoad asks the presenter for
 * categories. onCategoriesLoaded turns the result into two parallel lists, pushes the fragments to
 * the adapter and re-attaches the mediator, which calls configureTab for every tab. Tab selection
 * restyles the tab views, records the position and reports an analytics event for the visible
 * category. Because adapter and mediator are lateinit, onCategoriesLoaded throws if it runs before
 * initViewsOnce and initListeners have set them.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import android.content.Intent
import android.graphics.Color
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
import com.dalritro.pipi.wallpaper.gravity.GravityWallpaperFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.landing.LandingItemFragment
import com.dalritro.pipi.wallpaper.magic.MagicItemFragment
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperDialog
import com.dalritro.pipi.wallpaper.search.SearchActivity
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperListFragment
import unnamed.EventTracker
import unnamed.FragmentCallback
import unnamed.DialogBuilder
import unnamed.StringCrypto

class InteractFragment : BaseFragment(), FragmentCallback {

    /**
     * The presenter is constructed with this fragment, and lazyLoad and the no-network retry both
     * go through its requestCategories call.
     */
    private val presenter = HomePresenter(this)
    lateinit var adapter: ViewPagerFragmentAdapter
    lateinit var mediator: TabLayoutMediator
    /**
     * categories and fragments stay parallel: entry i of each belongs to tab i, and both are
     * refilled together only in onCategoriesLoaded.
     */
    private val categories = mutableListOf<CategoryBean>()
    private val fragments = mutableListOf<Fragment>()
    /**
     * Written by the tab listener on every selection; nothing else in this class reads it.
     */
    var selectedTabPosition = 0

    override fun initViewsOnce() {
        super.initViewsOnce()
        adapter = ViewPagerFragmentAdapter(this)
    }

    override fun initViews() {
        // Reports only while MainActivity.currentTabIndex is 1; on any other top-level tab it
        // returns without logging.
        if (MainActivity.currentTabIndex != 1) return

        val tabLayout: MinAbleTabLayout = requireView().findViewById(R.id.tbHome)
        val position = tabLayout.selectedTabPosition

        // Keeps the lookup inside the loaded list, e.g. before categories arrive the size is 0 and
        // nothing is reported.
        if (position < categories.size && categories.size != 0) {
            val category = categories[position]
            EventTracker.verify(
                StringCrypto.decode(""),
                EventTracker.encrypt(
                    page = StringCrypto.decode(""),
                    type = StringCrypto.decode(""),
                    subpage = StringCrypto.decode(""),
                    item = category.name.toString()
                )
            )
        }
    }

    // 通知当前选中的子Fragment
    override fun onPageVisible() {
        // requireView throws IllegalStateException once the view is gone; the catch keeps that out
        // of callers such as the tab listener.
        try {
            val viewpager: MinAbleTabLayout = requireView().findViewById(R.id.tbHome)
            val position = viewpager.selectedTabPosition
            // Tabs can exist before the fragment list is filled, so an out-of-range position just
            // returns.
            if (position >= fragments.size) return
            val fragment = fragments[position]
            if (fragment is BaseFragment) {
                fragment.logFragmentName()
            }
        } catch (e: Exception) {
        }
    }

    override fun lazyLoad() {
        // Also re-run by onNoNetClick, so every retry issues a fresh category request.
        presenter.requestCategories(10)
    }

    override fun initListeners() {
        super.initListeners()
        val vpHome: ViewPager2 = requireView().findViewById(R.id.vpHome)
        vpHome.adapter = adapter
        // Keeps two pages on each side of the current one alive instead of recreating them on
        // every swipe.
        vpHome.offscreenPageLimit = 2
        //TabLayout
        mediator = TabLayoutMediator(
            requireView().findViewById<MinAbleTabLayout>(R.id.tbHome), vpHome
        ) { tab, position -> configureTab(tab, position) }
    }

    /**
     * Sends a fixed event and does not use position.
     */
    override fun onPageSelected(position: Int) {
        EventTracker.verify(
            StringCrypto.decode(""),
            EventTracker.encrypt(
                page = StringCrypto.decode(""),
                type = StringCrypto.decode(""),
                action = StringCrypto.decode(""),
                subpage = StringCrypto.decode("")
            )
        )
    }

    /*
     * 显示分类
     * @params [categories] -> 分类信息
     * @return [Unit]
     */
    override fun onCategoriesLoaded(categories: java.util.ArrayList<CategoryBean>) {
        // Looked up through the nullable view so a late callback after the view is destroyed does
        // nothing instead of throwing; on success the no-network panel is hidden.
        val clNoNetRoot: ConstraintLayout? = view?.findViewById(R.id.clNoNetRoot)
        clNoNetRoot?.let {
            clNoNetRoot.visibility = View.GONE
        }

        // Clearing both lists makes a reload replace the tabs instead of appending duplicates.
        this.categories.clear()
        fragments.clear()
        for (category in categories) {
            // Only wallpaper types 2, 3, 4, 6 and 10 get a tab; any other type is dropped from
            // both lists. For input types [2, 5, 10] there are two tabs, a
            // GravityWallpaperFragment and an InteractSelectionFragment.
            when (category.wallpaperType) {
                2 -> {
                    this.categories.add(category)
                    fragments.add(GravityWallpaperFragment())
                }
                3 -> {
                    this.categories.add(category)
                    fragments.add(MagicItemFragment())
                }
                4 -> {
                    this.categories.add(category)
                    fragments.add(LandingItemFragment())
                }
                6 -> {
                    this.categories.add(category)
                    fragments.add(TouchWallpaperListFragment())
                }
                10 -> {
                    this.categories.add(category)
                    fragments.add(InteractSelectionFragment())
                }
            }
        }

        adapter.setFragments(fragments).notifyDataSetChanged()
        // TabLayoutMediator.attach throws if already attached, so it is detached first; attaching
        // again rebuilds the tabs from the adapter's new count and calls configureTab for each
        // position.
        mediator.detach()
        mediator.attach()
    }

    override fun initData() {
        super.initData()
        requireView().findViewById<ImageView>(R.id.imgAdd).setOnClickListener { v ->
            showMakeWallpaperDialog(v)
        }

        requireView().findViewById<MinAbleTabLayout>(R.id.tbHome).apply {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tabs without a custom view keep their default look and skip the position
                    // update and reporting below.
                    if (tab.customView == null) return
                    tab.customView?.let { customView ->
                        customView.findViewById<TextView>(R.id.tvTabItem)
                            ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                        customView.findViewById<ImageView>(R.id.imgTabItem).visibility =
                            View.VISIBLE
                    }

                    // The position is stored first, then onPageVisible notifies the child fragment
                    // and initViews reports the newly shown category.
                    this@InteractFragment.selectedTabPosition = tab.position
                    onPageVisible()
                    initViews()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    // Restores the unselected text colour and hides the indicator image, mirroring
                    // onTabSelected.
                    if (tab.customView == null) return
                    tab.customView?.let {
                        it.findViewById<TextView>(R.id.tvTabItem)
                            .setTextColor(Color.parseColor(StringCrypto.decode("")))
                        it.findViewById<ImageView>(R.id.imgTabItem).visibility = View.INVISIBLE
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
        }


        // Tapping the no-network panel retries the category request.
        requireView().findViewById<ConstraintLayout>(R.id.clNoNetRoot)
            .setOnClickListener { v -> onNoNetClick(v) }
        requireView().findViewById<FrameLayout>(R.id.flSearch)
            .setOnClickListener { v -> openSearch(v) }

    }

    private fun openSearch(v: View) {
        EventTracker.verify(
            StringCrypto.decode(""),
            EventTracker.encrypt(
                page = StringCrypto.decode(""),
                type = StringCrypto.decode(""),
                action = StringCrypto.decode(""),
                subpage = StringCrypto.decode("")
            )
        )
        // Opens the search screen and replaces the default transition with the app's enter and
        // exit animations.
        startActivity(Intent(requireContext(), SearchActivity::class.java))
        requireActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit)
    }

    private fun onNoNetClick(v: View) {
        lazyLoad()
    }

    private fun showMakeWallpaperDialog(v: View) {
        EventTracker.verify(
            StringCrypto.decode(""),
            EventTracker.encrypt(
                page = StringCrypto.decode(""),
                type = StringCrypto.decode(""),
                action = StringCrypto.decode(""),
                subpage = StringCrypto.decode("")
            )
        )
        // Shows MakeWallpaperDialog through DialogBuilder's popup builder, passing the host
        // activity rather than this fragment.
        DialogBuilder.PopupBuilder(requireContext()).apply {
            asCustom(MakeWallpaperDialog(this@InteractFragment.requireActivity())).show()
        }
    }


    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Skips tabs with no matching category and fragments no longer attached to a context; such
        // a tab keeps the mediator's default view.
        if (position >= categories.size || context == null) return
        //获取view
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.tab_item_common, null)

        //配置tab item
        val title = categories[position].name ?: ""
        view.findViewById<TextView>(R.id.tvTabItem).text = title
        //填充位置信息
        view.setTag(position)
        tab.customView = view

        // The first tab starts selected, so it gets the selected colour and visible indicator
        // image when created.
        if (position == 0) {
            view.findViewById<TextView>(R.id.tvTabItem)?.apply {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            }
            view.findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Layout inflated for this fragment; it must contain tbHome, vpHome, imgAdd, clNoNetRoot and
     * flSearch, which are looked up by id above.
     */
    override fun getLayoutId() = R.layout.layout_fragment_interact
}
