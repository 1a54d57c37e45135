/*
 * Shows wallpaper categories as swipeable pages, with a tab strip and a pop-up category picker
 * that stay in sync with the pager. The presenter fetches the categories for the current mode. On
 * success, onCategoriesLoaded rebuilds the shared category and fragment lists in the same order,
 * refreshes the pager adapter, rebuilds the tabs and jumps to the default category. The
 * tab-selected listener keeps selectedCategory and the tab styling current and fires analytics.
 * The code needs this order: initViewsOnce creates the presenter and adapter before initListeners
 * wires them and creates the mediator, and all of that must happen before lazyLoad's result
 * arrives.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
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
import com.dalritro.pipi.wallpaper.cp.WallpaperList4CpFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.elment.CategoryPopLayout
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventTracker
import unnamed.FragmentCallback
import unnamed.MessageEvent
import unnamed.PositionListener
import unnamed.StringCrypto

class HomeFragment : BaseFragment(), FragmentCallback {


    /**
     * 0 is the default mode. The mode picks the analytics branch in initViews and the tab value in
     * onLoadFailed, and it is also passed to the presenter and to each child fragment as topFlag.
     */
    var mode: Int = 0
    /**
     * Set from tab.position in onTabSelected and used to preselect the entry when the category pop
     * layout opens.
     */
    var selectedTabPosition: Int = 0

    lateinit var presenter: HomePresenter
    /**
     * Kept index-aligned with fragments, so tab, page and category share one position, and
     * replaced wholesale on each load.
     */
    private val categories: ArrayList<CategoryBean> = ArrayList()
    lateinit var pagerAdapter: ViewPagerFragmentAdapter
    lateinit var tabLayoutMediator: TabLayoutMediator
    /**
     * The same list object is handed to pagerAdapter through setFragments.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    /**
     * Set to the first category on load, then to the category of each selected tab. It becomes
     * null when a tab's tag is past the end of categories.
     */
    private var selectedCategory: CategoryBean? = null

    private val isDefaultMode: Boolean
        get() = mode == 0

    /**
     * Looks up the page for the tab strip's selected index. Any failure yields null: requireView
     * throwing without a view, an index of -1 (no tab selected) throwing on fragments[-1], or a
     * page that is not a BaseFragment.
     */
    private val currentFragment: BaseFragment?
        get() = try {
            val mainTabCurrentPosition =
                requireView().findViewById<MinAbleTabLayout>(R.id.tbHome).selectedTabPosition
            if (mainTabCurrentPosition >= fragments.size) {
                null
            } else {
                val fragment = fragments[mainTabCurrentPosition]
                if (fragment is BaseFragment) {
                    fragment
                } else {
                    null
                }
            }

        } catch (exception: Exception) {
            null
        }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initViewsOnce.
        EventBus.getDefault().unregister(this)
    }

    override fun initViewsOnce() {
        super.initViewsOnce()
        EventBus.getDefault().register(this)
        presenter = HomePresenter(this)
        // The adapter gets the still-empty fragments list, which onCategoriesLoaded fills later.
        pagerAdapter = ViewPagerFragmentAdapter(this).setFragments(fragments)

    }

    override fun initViews() {
        super.initViews()
        // Logs only when MainFragment's current tab matches this instance's mode: tab 0 with mode
        // 0, or tab 1 with mode 1. Any other combination logs nothing. onTabSelected calls this
        // method, so the content field carries the newly selected category's name, or an empty
        // string when there is none.
        if (MainFragment.currentTabPosition == 0 && mode == 0) {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildEvent(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    page = StringCrypto.decode(""),
                    content = selectedCategory?.name ?: "",
                    tab = StringCrypto.decode("")
                )
            )
        } else if (MainFragment.currentTabPosition == 1 && mode == 1) {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildEvent(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    page = StringCrypto.decode(""),
                    content = selectedCategory?.name ?: "",
                    tab = StringCrypto.decode("")
                )
            )

        }
    }

    /**
     * Returns this so it can be chained after construction. It must run before lazyLoad, which
     * passes mode to the presenter.
     */
    fun withMode(mode: Int): HomeFragment {
        this.mode = mode
        return this
    }

    fun selectCategoryByName() {
        // Linear scan that jumps to the first matching category without animation. When nothing
        // matches, the pager stays where it is.
        for (i in categories.indices) {
            val bean = categories[i]
            if (StringCrypto.decode("") == bean.name) {
                view?.findViewById<ViewPager2>(R.id.vpHome)?.setCurrentItem(i, false)
                return
            }
        }

    }

    fun getSelectedCategory(): CategoryBean? {
        return selectedCategory
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_home
    }

    fun setSelectedCategory(categoryBean: CategoryBean?) {
        selectedCategory = categoryBean
    }

    override fun onPageVisible() {
        // Does nothing when currentFragment resolves to null.
        currentFragment?.logFragmentName()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The no-network overlay's click handler also calls this to retry loading.
        presenter.requestCategories(mode)
    }

    override fun initListeners() {
        super.initListeners()
        requireView().findViewById<ViewPager2>(R.id.vpHome).adapter = pagerAdapter
        // Keeps up to two pages on each side of the current one alive.
        requireView().findViewById<ViewPager2>(R.id.vpHome).offscreenPageLimit = 2
        // The mediator callback runs once per tab on each attach. A position without a matching
        // category gets no custom view, and the selection listeners then skip that tab.
        tabLayoutMediator = TabLayoutMediator(
            requireView().findViewById<MinAbleTabLayout>(R.id.tbHome),
            requireView().findViewById<ViewPager2>(R.id.vpHome),
        ) { tab, position ->
            if (position < categories.size && context != null) {
                val tabTitle = categories[position].name
                val customView =
                    LayoutInflater.from(context).inflate(R.layout.tab_item_common, null)
                customView?.apply {
                    findViewById<TextView>(R.id.tvTabItem)?.setText(tabTitle)
                    // onTabSelected reads this tag back to find the tab's category.
                    tag = position

                    // The first tab starts out highlighted
                    if (position == 0) {
                        findViewById<TextView>(R.id.tvTabItem)?.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.black)
                        )
                        findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
                    }

                }
                tab.customView = customView
            }
        }

    }

    /**
     * Logs the failure with a tab value chosen by mode, or an empty value for modes other than 0
     * and 1, then shows the no-network overlay.
     */
    override fun onLoadFailed(code: Int) {
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildEvent(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                tab = when (mode) {
                    0 -> StringCrypto.decode("")
                    1 -> StringCrypto.decode("")
                    else -> ""
                }
            )
        )
        view?.findViewById<ConstraintLayout>(R.id.clNoNetRoot)?.visibility = View.VISIBLE
    }

    override fun onCategoriesLoaded(categories: ArrayList<CategoryBean>) {
        view?.findViewById<ConstraintLayout>(R.id.clNoNetRoot)?.visibility = View.GONE
        // The default position is the first category with defaultShow set. For example, flags
        // [false, true, true] give 1, and no flagged category leaves 0.
        var defaultSelectedPosition = 0
        for (i in 0 until categories.size) {
            val categoryBean = categories[i]
            if (categoryBean.defaultShow) {
                defaultSelectedPosition = i
                break
            }
        }
        // Copied into the field before the tabs are rebuilt, because the mediator callback reads
        // categories by position.
        this@HomeFragment.categories.clear()
        this@HomeFragment.categories.addAll(categories)
        if (categories.isNotEmpty()) {
            // Starts at index 0 even when the default position differs. The later setCurrentItem
            // moves the page, and the mediator then selects the matching tab, which updates this
            // value through onTabSelected.
            selectedCategory = categories[0]
        }

        view?.findViewById<CategoryPopLayout>(R.id.categoryPopLayout)?.setTabs(categories)
        this@HomeFragment.fragments.clear()
        for (i in 0 until categories.size) {
            this@HomeFragment.fragments.add(
                WallpaperList4CpFragment().withCategory(categories[i]).apply { topFlag = mode }
            )
        }
        // The adapter is refreshed first, then the mediator is detached and attached again so the
        // tabs are recreated from the new category list.
        pagerAdapter.setFragments(this@HomeFragment.fragments).notifyDataSetChanged()
        tabLayoutMediator.detach()
        tabLayoutMediator.attach()
        // Switch to the default category once the pager has laid out its pages
        view?.findViewById<ViewPager2>(R.id.vpHome)
            ?.post {
                this@HomeFragment.view
                    ?.findViewById<ViewPager2>(R.id.vpHome)?.setCurrentItem(
                        defaultSelectedPosition,
                        false
                    )
            }

    }

    override fun initData() {
        super.initData()
        // Logs a click event, then opens the category pop layout with the current tab preselected.
        requireView().findViewById<ImageView>(R.id.imgHomeMore).setOnClickListener {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildEvent(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    tab = StringCrypto.decode(if (mode == 0) "" else "")
                )
            )

            requireView()
                .findViewById<CategoryPopLayout>(R.id.categoryPopLayout)
                .selectPosition(selectedTabPosition).visibility = View.VISIBLE

        }

    }

    override fun loadDataOnce() {
        super.loadDataOnce()
        // A choice in the pop layout selects the matching tab, and the mediator then moves the
        // pager to that page.
        view?.findViewById<CategoryPopLayout>(R.id.categoryPopLayout)?.withOnSelectListener(
            object : PositionListener {
                override fun onPositionChanged(position: Int) {
                    requireView().findViewById<MinAbleTabLayout>(R.id.tbHome)
                        .selectTab(requireView().findViewById<MinAbleTabLayout>(R.id.tbHome).getTabAt(position))
                }
            }
        )
        requireView().findViewById<MinAbleTabLayout>(R.id.tbHome).addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {

                    // Only tabs that got a custom view from the mediator callback have a tag and
                    // styling to update.
                    if (tab.customView == null) return
                    try {
                        // If the tag is not an Int, the exception is swallowed and
                        // selectedCategory keeps its previous value.
                        val position = tab.customView?.tag as Int
                        selectedCategory = if (position < categories.size) {
                            categories[position]
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                    }

                    // Called again here so the analytics event carries the newly selected
                    // category.
                    initViews()
                    tab.customView?.apply {
                        findViewById<TextView>(R.id.tvTabItem)?.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.black)
                        )
                        findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
                    }
                    selectedTabPosition = tab.position
                    // Lets the newly selected page log its name through currentFragment.
                    onPageVisible()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                    if (tab.customView == null) return
                    tab.customView?.apply {
                        // Undoes onTabSelected's styling: the text takes a color parsed from a
                        // decoded string, and the indicator image is hidden.
                        findViewById<TextView>(R.id.tvTabItem)?.setTextColor(Color.parseColor(StringCrypto.decode("")))
                        findViewById<ImageView>(R.id.imgTabItem).visibility = View.INVISIBLE
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {

                }

            }
        )

        // Tapping the no-network overlay runs the same load as the first lazy load.
        requireView().findViewById<ConstraintLayout>(R.id.clNoNetRoot).setOnClickListener {
            lazyLoad()
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs on the main thread for each MessageEvent posted while the fragment is registered, and
     * does nothing with the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {

    }

}
