/*
 * Hosts a two-page pager with a tab strip: page 0 is MagicFragment and page 1 is
 * LandingWallpaperFragment. initViewsOnce builds the page list and adapter, and initViews then
 * binds them to the pager and attaches a TabLayoutMediator that inflates a custom view for each
 * tab. A tab listener switches the indicator image, text size and color between the selected and
 * unselected looks, and stores the selected index. An add button opens MakeSelectorActivity, and
 * tapping the no-network area calls lazyLoad again.
 */
package com.dalritro.pipi.wallpaper.magic

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.landing.LandingWallpaperFragment
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.make.MakeSelectorActivity
import kotlinx.android.synthetic.main.layout_fragment_effects.*
import kotlinx.android.synthetic.main.layout_main_tab_item.view.*
import unnamed.StringCrypto

class EffectsFragment : BaseFragment() {

    /**
     * Tab labels by page index; the mediator only builds a custom view when the index is below
     * this size, so there must be one entry per fragment.
     */
    private val titles = arrayListOf(
        StringCrypto.decode(""),
        StringCrypto.decode(""),
    )
    /**
     * The order of the adds sets the page index.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    lateinit var adapter: ViewPagerFragmentAdapter
    lateinit var mediator: TabLayoutMediator
    /**
     * Index of the last selected tab, written in onTabSelected; it starts at 0, the tab that is
     * styled as selected when it is created.
     */
    var position = 0

    override fun initViewsOnce() {
        super.initViewsOnce()
        fragments.add(MagicFragment())
        fragments.add(LandingWallpaperFragment())

        // initViews reads this lateinit adapter, so this method must run first or that access
        // throws.
        adapter = ViewPagerFragmentAdapter(this).setFragments(fragments)
    }

    override fun getLayoutId() = R.layout.layout_fragment_effects

    override fun initViews() {
        super.initViews()
        vpHome.apply {
            setAdapter(this@EffectsFragment.adapter)
            // With only two pages, a limit of 2 keeps both fragments alive while the user swipes
            // between them.
            offscreenPageLimit = 2
        }

        // The lambda's position shadows the field and is the index of the tab being built.
        mediator = TabLayoutMediator(tbHome, vpHome) { tab, position ->
            if (position < titles.size && context != null) {
                val layout = LayoutInflater.from(context)
                    .inflate(R.layout.layout_main_tab_item, null)
                val title = titles[position]
                layout.tvTabItem.text = title
                layout.tag = position
                tab.customView = layout


                // The first tab gets the selected look here, using the same 24sp size and color as
                // onTabSelected, so the two places must be changed together.
                if (position == 0) {
                    layout.imgTabItem.visibility = View.VISIBLE
                    layout.tvTabItem?.setTextSize(24f)
                    layout.tvTabItem?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.text_color_sel_home_tab
                        )
                    )
                }

            }
        }
        // Nothing happens until attach is called; it creates the tabs from the adapter and keeps
        // them in step with the pager.
        mediator.attach()

    }

    override fun initListeners() {
        super.initListeners()
        imgAdd.setOnClickListener {
            startActivity(Intent(requireContext(), MakeSelectorActivity::class.java))
        }
        tbHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs built without a custom view (index past titles, or no context at the time)
                // keep their default look.
                if (tab.customView == null) return
                tab.customView?.apply {
                    imgTabItem.visibility = View.VISIBLE
                    tab.customView?.tvTabItem?.setTextSize(24f)
                    tab.customView?.tvTabItem?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.text_color_sel_home_tab
                        )
                    )
                }
                // 记录当前选中的位置
                position = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) return
                tab.customView?.apply {
                    // INVISIBLE rather than GONE keeps the image's space, so the tab does not
                    // change width when it loses selection.
                    imgTabItem.visibility = View.INVISIBLE
                    tab.customView?.tvTabItem?.setTextSize(18f)
                    tab.customView?.tvTabItem?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.text_color_no_sel_home_tab
                        )
                    )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        clNoNetRoot.setOnClickListener {
            // Retry: tapping the no-network area runs the load again.
            lazyLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
