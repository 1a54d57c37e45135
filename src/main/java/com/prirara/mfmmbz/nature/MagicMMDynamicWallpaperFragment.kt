/*
 * Shows wallpaper categories as a row of styled tabs over a ViewPager2, with one
 * NatureHomeItemFragment page per category. The flow is that initViewsOnce creates the
 * HomePresenter and the adapter, lazyLoad asks the presenter for categories for homeMode, and the
 * presenter answers through onCategoriesLoaded. That callback refills the shared categories and
 * fragments lists and rebuilds the tabs through tabMediator, so initListeners must already have
 * set tabMediator. A selection listener restyles tabs as the user switches between them.
 */
package com.prirara.mfmmbz.nature

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.noober.background.drawable.DrawableCreator
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.databinding.MagicmmLayoutHomeTabItemNatureBinding
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.nature.NatureHomeItemFragment
import kotlinx.android.synthetic.main.magicmm_fragment_dynamic_wallpaper.*
import unnamed.DensityUtils
import unnamed.FragmentCallback
import unnamed.StringCrypto

class MagicMMDynamicWallpaperFragment : BaseFragment(), FragmentCallback {
    override fun getLayoutId(): Int {
        return com.prirara.mfmmbz.R.layout.magicmm_fragment_dynamic_wallpaper
    }

    private val categories = ArrayList<CategoryBean>()
    private val fragments: MutableList<Fragment> = ArrayList()
    lateinit var adapter: ViewPagerFragmentAdapter
    var selectedPosition = 0
    /**
     * Builds a new pill-shaped background each time, using a 100dp corner radius. A selected tab
     * gets a 45° gradient and bold white text, and an unselected tab gets a white fill with
     * normal-weight text. Tabs without a custom view are left alone, such as those the mediator
     * skipped because their position was past the end of categories.
     */
    private fun updateTabStyle(tab: TabLayout.Tab, selected: Boolean) {
        if (tab.customView == null) {
            return
        }
        val binding = MagicmmLayoutHomeTabItemNatureBinding.bind(tab.customView!!)
        val tv = binding.tabTextView
        val builder: DrawableCreator.Builder = DrawableCreator.Builder()
        builder.setCornersRadius(
            DensityUtils.dp2px(
                100,
                requireContext()
            )
                .toFloat()
        )
        if (selected) {
            builder.setGradientColor(
                Color.parseColor(StringCrypto.decode("")),
                Color.parseColor(StringCrypto.decode(""))
            )
            builder.setGradientAngle(45)
        } else {
            builder.setSolidColor(Color.WHITE)
        }
        tv.background = builder.build()
        tv.setTypeface(Typeface.defaultFromStyle(if (selected) Typeface.BOLD else Typeface.NORMAL))
        tv.setTextColor(
            if (selected) Color.WHITE else Color.parseColor(
                StringCrypto.decode("")
            )
        )
    }

    var homeMode = 0

    /**
     * Returns this so the mode can be set right after construction. The mode is then passed to
     * requestCategories and to each page's withTabType.
     */
    fun withHomeMode(mode: Int): MagicMMDynamicWallpaperFragment {
        homeMode = mode
        return this
    }

    private val isDefaultMode: Boolean
        get() = homeMode == 0

    lateinit var presenter: HomePresenter

    override fun initViewsOnce() {
        super.initViewsOnce()
        presenter = HomePresenter(this)
        adapter = ViewPagerFragmentAdapter(this).setFragments(fragments)
    }

    override fun lazyLoad() {
        super.lazyLoad()
        presenter.requestCategories(homeMode)
    }



    override fun initListeners() {
        super.initListeners()
        vpHome.setAdapter(adapter)
        // Keeps up to two pages on each side of the current one alive.
        vpHome.setOffscreenPageLimit(2)
        //融合 tabLayout 和 viewPage2
        tabMediator = TabLayoutMediator(
            tbHome, vpHome
        ) { tab: TabLayout.Tab, position: Int ->
            if (position < categories.size && context != null) {
                val tabBinding = MagicmmLayoutHomeTabItemNatureBinding.inflate(
                    LayoutInflater.from(context),
                    null,
                    false
                )
                tabBinding.tabTextView.text = categories[position].name
                tabBinding.tabTextView.tag = position
                tab.customView = tabBinding.tabTextView
                updateTabStyle(tab, position == 0)
            }
        }


    }

    override fun onCategoriesLoaded(list: ArrayList<CategoryBean>) {

        // Picks the first category flagged defaultShow, or 0 if none is. For flags [false, true,
        // true] the result is 1.
        var currentWallpaperIndex = 0
        for (i in list.indices) {
            if (list[i].defaultShow) {
                currentWallpaperIndex = i//找到默认显示的
                break
            }
        }


        categories.clear()
        categories.addAll(list)
        fragments.clear()
        // Detaching before the lists change and attaching after notifyDataSetChanged makes the
        // mediator build its tabs again from the new adapter count and categories.
        tabMediator.detach()

        for (j in list.indices) {
            fragments.add(NatureHomeItemFragment().withCategory(list[j]).withTabType(homeMode))
        }

        adapter.setFragments(fragments).notifyDataSetChanged()
        tabMediator.attach()
        // Posting lets the pager take in the data change before jumping to the page. Passing false
        // jumps there without a smooth scroll, and the ?. skips the call if the view is gone.
        vpHome?.post {
            vpHome?.setCurrentItem(currentWallpaperIndex, false)
        }
    }

    override fun initData() {
        super.initData()
    }
    lateinit var tabMediator: TabLayoutMediator
    override fun loadDataOnce() {
        super.loadDataOnce()
        // Keeps tab styling in step with the selection and records the selected index in
        // selectedPosition.
        tbHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                updateTabStyle(tab, true)
                selectedPosition = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun onPageSelected(position: Int) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
