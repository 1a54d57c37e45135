/*
 * Loads categories through HomePresenter and shows one AvatarListFragment per category in a
 * ViewPager2, with a TabLayout kept in step by TabLayoutMediator. lazyLoad starts the request, and
 * onCategoriesLoaded builds the tabs and pages from the same list, so tab i and page i always
 * share a category. Every page gets the same AvatarDownloader, whose state the switch in initData
 * flips between 1 and 0. Tab selection shows or hides each tab's indicator and re-inits the
 * current page. An empty observer is attached to the host activity's lifecycle in initViewsOnce
 * and detached in onDestroy.
 */
package com.dalritro.pipi.wallpaper.nature

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.noober.background.view.BLView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.avatar.AvatarListFragment
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import kotlinx.android.synthetic.main.nature_fragment_avatar_personalized.*
import unnamed.AvatarDownloader
import unnamed.FragmentCallback
import unnamed.StringCrypto

class NatureAvatarFragment :BaseFragment(), FragmentCallback {
    /**
     * Lazy, so it is built on first use; this fragment is its FragmentCallback and receives
     * onCategoriesLoaded.
     */
    private val homePresenter by lazy { HomePresenter(this) }
    /**
     * A single instance is handed to every page as its callback, so the switch's state change
     * reaches all pages at once.
     */
    private val config = AvatarDownloader()
    private val viewPagerAdapter by lazy {
        ViewPagerFragmentAdapter(this)
    }
    /**
     * The same lazy instance is added and removed, so removeObserver matches the earlier
     * addObserver.
     */
    private val activityObserver by lazy {
        object : LifecycleObserver {
        }
    }


    /**
     * Tabs without a custom view are skipped; otherwise vSelected is shown only when selected is
     * true.
     */
    private fun setTabSelected(tab: TabLayout.Tab, selected: Boolean) {
        tab.customView?.let {
            it.findViewById<BLView>(R.id.vSelected).visibility = if (selected) View.VISIBLE else View.GONE
        }
    }

    override fun onPageSelected(position: Int) {
    }

    private fun refreshCurrentPage() {
        try {
            vpCategory ?: return
            // Before categories arrive itemCount is 0, so currentItem 0 fails this check and
            // nothing runs.
            if (vpCategory.currentItem >= viewPagerAdapter.itemCount) return
            val currentFragment = viewPagerAdapter.createFragment(vpCategory.currentItem)
            (currentFragment as? BaseFragment)?.initViews()
        } catch (e: Exception) {
            // Any failure while re-initialising the page is printed and not rethrown.
            e.printStackTrace()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.nature_fragment_avatar_personalized
    }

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
        // The result comes back asynchronously through onCategoriesLoaded.
        homePresenter.requestCategories(7)
    }

    override fun initListeners() {
        super.initListeners()
        vpCategory.adapter = viewPagerAdapter
        // ViewPager2 keeps up to 3 pages on each side of the current one attached.
        vpCategory.offscreenPageLimit = 3
    }

    override fun onCategoriesLoaded(list: ArrayList<CategoryBean>) {
        // The mediator calls this lambda once per position, reading list[position], so the tab
        // count follows the adapter's item count.
        TabLayoutMediator(tbCategory, vpCategory) { tab, position ->
            val bean = list[position]
            val v = LayoutInflater.from(context).inflate(R.layout.layout_homt_tab_item_nature, null)
            v?.findViewById<TextView>(R.id.tvTab)?.let {
                it.text = bean.name ?: ""
            }
            tab.customView = v

            // Only tab 0 starts marked; later changes come from the listener set in initData.
            setTabSelected(tab, position == 0)
        }.attach()

        val list1 = ArrayList<Fragment>()
        for (i in list.indices) {
            list1.add(AvatarListFragment().apply {
                category = list[i]
                callback = this@NatureAvatarFragment.config
            })
        }
        // Replaces all pages and notifies the pager, so a second load rebuilds pages from the new
        // list.
        viewPagerAdapter.setFragments(list1).notifyDataSetChanged()
    }

    override fun initData() {
        super.initData()
        llSwitch.setOnClickListener {
            // The new selected state drives both the label and the config state, for example
            // selected gives state 1 and unselected gives 0.
            tvSwitch.isSelected = !tvSwitch.isSelected
            tvSwitch.text = StringCrypto.decode(if (tvSwitch.isSelected) "" else "")
            config.setState(if (tvSwitch.isSelected) 1 else 0)
        }
        // Selecting shows the indicator and re-inits the current page, unselecting hides it, and
        // reselecting does nothing.
        tbCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                setTabSelected(tab, true)
                this@NatureAvatarFragment.refreshCurrentPage()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab ?: return
                setTabSelected(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
