/*
 * Shows a tab strip above a pager with one MagicItemFragment page per category, driven by
 * HomePresenter callbacks. initViewsOnce registers with EventBus and builds the presenter and an
 * adapter over the shared fragments list. lazyLoad asks the presenter for categories, which
 * answers through onCategoriesLoaded or onLoadFailed. The categories and fragments lists are
 * refilled on each load and read by the tab mediator's callback. Because presenter, pagerAdapter
 * and tabLayoutMediator are lateinit, initViewsOnce and initListeners must run before any
 * categories arrive.
 */
package com.dalritro.pipi.wallpaper.magic

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import kotlinx.android.synthetic.main.layout_fragment_magic.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.FragmentCallback
import unnamed.MessageEvent

class MagicFragment : BaseFragment(), FragmentCallback {


    /**
     * Updated only by the tab-selected listener, so it holds the last tab the user or pager
     * selected.
     */
    var selectedTabPosition: Int = 0
    lateinit var presenter: HomePresenter
    /**
     * Local copy of the last loaded list, which the mediator callback reads to label tabs by
     * position.
     */
    private val categories: ArrayList<CategoryBean> = arrayListOf()
    /**
     * The same list instance is handed to the adapter and is cleared and refilled on each
     * successful load.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
    lateinit var pagerAdapter: ViewPagerFragmentAdapter
    lateinit var tabLayoutMediator: TabLayoutMediator

    /**
     * Pairs with the register call in initViewsOnce.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initViewsOnce() {
        super.initViewsOnce()
        EventBus.getDefault().register(this)
        presenter = HomePresenter(this)
        pagerAdapter = ViewPagerFragmentAdapter(this).setFragments(fragments)
    }

    override fun lazyLoad() {
        super.lazyLoad()
        presenter.requestCategories(3)
    }

    override fun initListeners() {
        super.initListeners()
        vpHome.adapter = pagerAdapter
        // The pager keeps pages up to two positions away from the current one alive.
        vpHome.offscreenPageLimit = 2
        // Runs once per tab each time the mediator attaches. Each tab gets an inflated custom view
        // tagged with its position. Tab 0 starts with the selected styling.
        tabLayoutMediator = TabLayoutMediator(magicTbHome, vpHome) { tab, position ->
            if (position < categories.size && context != null) {
                val categoryName = categories[position].name
                val tabDesc = LayoutInflater.from(context).inflate(R.layout.layout_new_homt_tab_item, null)
                tabDesc?.let {
                    it.findViewById<TextView>(R.id.tvTabItem)?.text = categoryName
                    tabDesc.tag = position
                    if (position == 0) {
                        tabDesc.findViewById<TextView>(R.id.tvTabItem)?.setBackgroundResource(R.drawable.bg_28d4cf_c16)
                        tabDesc.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    }
                }
                tab.customView = tabDesc
            }
        }
    }

    override fun onCategoriesLoaded(categories: ArrayList<CategoryBean>) {
        // With only one category the tab strip is hidden.
        if (categories.size == 1){
            magicTbHome.visibility = View.GONE
        }
        clNoNetRoot?.visibility = View.GONE
        var defaultTabIndex = 0

        val size = categories.size
        // The first category flagged defaultShow wins, and index 0 is used if none is flagged. For
        // example, flags false, true, true give index 1.
        for (i in 0 until size) {
            if (categories[i].defaultShow) {
                defaultTabIndex = i
                break
            }
        }
        this.categories.clear()
        this.categories.addAll(categories)
        categoryPopLayout?.setTabs(categories)

        // Detaching before swapping pages and attaching afterwards makes the mediator rebuild
        // every tab from the new categories.
        tabLayoutMediator.detach()
        fragments.clear()
        for (category in categories) {
            fragments.add(MagicItemFragment(category))
        }
        pagerAdapter.setFragments(fragments).notifyDataSetChanged()
        tabLayoutMediator.attach()
        // Posting defers the jump until the adapter change has been handled. Passing false skips
        // the smooth scroll.
        vpHome?.post {
            vpHome?.setCurrentItem(defaultTabIndex, false)
        }
    }

    override fun loadDataOnce() {
        super.loadDataOnce()
        magicTbHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs built without a custom view, such as positions past the category list, are
                // left unstyled.
                if (tab.customView == null) return

                tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                    ?.setBackgroundResource(R.drawable.bg_28d4cf_c16)
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                    ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                selectedTabPosition = tab.position // 保存选中的 tab 位置
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) return
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                    ?.setBackgroundResource(R.drawable.bg_f6f7f9_c16)
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                    ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Tapping the no-network view repeats the category request.
        clNoNetRoot.setOnClickListener {
            lazyLoad()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {

    }

    /**
     * The error code is ignored. The no-network view stays visible until a later successful load
     * hides it.
     */
    override fun onLoadFailed(code: Int) {
        clNoNetRoot?.visibility = View.VISIBLE
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_magic
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
