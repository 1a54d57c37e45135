/*
 * Shows avatar categories as swipeable pages with matching tabs. On lazy load, HomePresenter is
 * asked for categories, and onCategoriesLoaded builds one AvatarListFragment per category. The
 * mediator creates the tabs, and the adapter holds the pages. Every page gets the same switchState
 * object, which the llSwitch click updates, so a single toggle reaches all pages. Tab selection
 * restyles the tab views and re-runs initViews on the current page. An observer is attached to the
 * host activity's lifecycle once and detached in onDestroy.
 */
package com.dalritro.pipi.wallpaper.avatar

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import kotlinx.android.synthetic.main.fragment_avatar_personalized.*
import unnamed.AvatarDownloader
import unnamed.EventTracker
import unnamed.FragmentCallback
import unnamed.StringCrypto

class AvatarFragment : BaseFragment(), FragmentCallback {
    override fun getLayoutId() = R.layout.fragment_avatar_personalized

    private val homePresenter by lazy { HomePresenter(this) }

    /**
     * One instance is shared by every AvatarListFragment created in onCategoriesLoaded. It is the
     * only place the switch state is kept.
     */
    private val switchState = AvatarDownloader()


    private val viewPagerAdapter by lazy { ViewPagerFragmentAdapter(this) }

    private val activityObserver: LifecycleObserver by lazy { ActivityObserver(this) }

    /**
     * Removing the observer here pairs with the add in initViewsOnce. Without it, the activity's
     * lifecycle would keep a reference to an observer built around this destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as? AppCompatActivity)?.lifecycle?.removeObserver(activityObserver)
    }

    override fun initViewsOnce() {
        super.initViewsOnce()
        (activity as? AppCompatActivity)?.lifecycle?.addObserver(activityObserver)
    }

    override fun lazyLoad() {
        super.lazyLoad()

        // The categories are handled in onCategoriesLoaded, the callback this fragment passes to
        // the presenter as `this`.
        homePresenter.requestCategories(7)
    }

    override fun initListeners() {
        super.initListeners()

        vpCategory.adapter = viewPagerAdapter
        // ViewPager2 keeps up to three pages on each side of the current one, so nearby category
        // pages are not recreated on every swipe.
        vpCategory.offscreenPageLimit = 3
    }

    override fun onCategoriesLoaded(categoryList: ArrayList<CategoryBean>) {
        // The mediator attaches before the new fragments are set. It observes the adapter by
        // default, so notifyDataSetChanged below rebuilds the tabs from the new page count. For
        // example, three categories give three pages, and position 2 labels its tab from
        // categoryList[2].
        TabLayoutMediator(tbCategory, vpCategory) { tab, position ->
            val category = categoryList[position]
            val tabView = LayoutInflater.from(context).inflate(R.layout.tab_item_common, null)
            tabView?.findViewById<TextView>(R.id.tvTabItem)?.apply {
                text = category.name ?: ""
            }
            tab.customView = tabView

            // Only the first tab is styled as selected at creation because it starts as the
            // current page. Later changes come through the listener added in initData.
            setTabSelected(tab, position == 0)
        }.attach()

        val list = arrayListOf<Fragment>()
        categoryList.forEach {
            list.add(
                AvatarListFragment()
                    .apply {
                        category = it
                        callback = switchState
                    })
        }

        // Every call replaces the whole page list, so a second category response swaps out all
        // pages rather than appending.
        viewPagerAdapter
            .setFragments(list)
            .notifyDataSetChanged()
    }

    override fun initData() {
        super.initData()
        ivClose.setOnClickListener {
            activity?.finish()
        }

        // The selected flag of tvSwitch is the toggle's state. It drives the label, the value
        // passed to setState (1 when on, 0 when off) and the tracked event.
        llSwitch.setOnClickListener {
            tvSwitch.isSelected = !tvSwitch.isSelected
            tvSwitch.text = if (tvSwitch.isSelected) StringCrypto.decrypt("") else StringCrypto.decrypt("")
            switchState.setState(if (tvSwitch.isSelected) 1 else 0)
            EventTracker.track(StringCrypto.decrypt(""), EventTracker.event(StringCrypto.decrypt(""), StringCrypto.decrypt(""), StringCrypto.decrypt(""), StringCrypto.decrypt(""), if (tvSwitch.isSelected) StringCrypto.decrypt("") else StringCrypto.decrypt("")))
        }

        tbCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return

                setTabSelected(tab, true)
                // This re-runs initViews on the page now showing, in addition to restyling the
                // tab.
                lazyLoadCurrentPage()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab ?: return

                setTabSelected(tab, false)
            }
        })

    }

    /**
     * Selected tabs get black text and a visible indicator image. Unselected ones hide the image
     * with INVISIBLE, which keeps its space so the tab width does not jump.
     */
    private fun setTabSelected(tab: TabLayout.Tab, isSelected: Boolean) {
        val tabView = tab.customView ?: return

        tabView.findViewById<TextView>(R.id.tvTabItem).setTextColor(if (isSelected) Color.BLACK else Color.parseColor(StringCrypto.decrypt("")))

        tabView.findViewById<ImageView>(R.id.imgTabItem).visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
    }

    private fun lazyLoadCurrentPage() {
        try {
            // The synthetic view can be null once the fragment's view is gone, for example if a
            // tab event arrives late.
            vpCategory ?: return

            if (vpCategory.currentItem >= viewPagerAdapter.itemCount)
                return

            // The index guard above keeps this call inside the adapter's range. Any exception from
            // it or from initViews is printed and swallowed, so tab switching never crashes.
            val fragment = viewPagerAdapter.createFragment(vpCategory.currentItem)

            if (fragment is BaseFragment) {
                fragment.initViews()
            }

        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    override fun onLoadFailed(code: Int) {
    }
}
