/*
 * Tabbed history screen that pairs a ViewPager2 with a TabLayout. initData builds the fragment
 * list and the pager adapter, and initViews attaches that adapter, so initData must run first or
 * the lateinit pagerAdapter throws. The list holds video and picture fragments, plus a landing
 * fragment for logged-out users. initViews drops one title for logged-in users so the title count
 * follows the fragment count. Each tab gets a custom view whose marker and text color the
 * selection listener toggles, and tab 0 starts styled as selected.
 */
package com.dalritro.pipi.wallpaper.make.history

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import unnamed.StringCrypto.decode
import unnamed.UserSettings

/**
 * 描述 :制作历史列表页
 */
class MakeHistoryListActivity : BaseActivity() {
    private val fragments = mutableListOf<Fragment>()
    /**
     * Three titles, one per possible page, in the same order that initData adds fragments.
     */
    private val titles = mutableListOf(decode(""),decode(""),decode(""))
    lateinit var pagerAdapter: ViewPagerFragmentAdapter
    lateinit var tabMediator: TabLayoutMediator

    override fun initViews() {
        super.initViews()

        // remove drops only the first entry equal to the decoded string; if none matches, nothing
        // is removed.
        if (UserSettings.isLoggedIn()) {
            titles.remove(decode(""))
        }

        findViewById<ViewPager2>(R.id.vpMine).adapter = pagerAdapter
        // Keeps pages up to two positions from the current one alive, so with at most three pages
        // none is destroyed while swiping.
        findViewById<ViewPager2>(R.id.vpMine).offscreenPageLimit = 2
        tabMediator = TabLayoutMediator(
            findViewById(R.id.tbMine), findViewById(R.id.vpMine)
        ) { tab, position ->
            configureTab(tab, position)
        }
        // attach() creates one tab per adapter page and runs configureTab for each.
        tabMediator.attach()
    }

    override fun setupBackButton() {
        super.setupBackButton()
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { view ->
            finish()
        }

        findViewById<TabLayout>(R.id.tbMine).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // Shows the marker view and applies the selected text color; onTabUnselected reverses
            // both, using INVISIBLE so the marker keeps its space and the tab does not resize.
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs without a custom view are skipped; configureTab gives one to every tab the
                // mediator creates.
                if (tab.customView == null) return
                tab.customView?.findViewById<TextView>(R.id.tvSelectView)!!.visibility =
                    View.VISIBLE
                val selectTextColor: Int = Color.parseColor(decode(""))
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                    ?.setTextColor(selectTextColor)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) return
                tab.customView?.findViewById<TextView>(R.id.tvSelectView)!!.visibility =
                    View.INVISIBLE
                val unSelectTextColor: Int = Color.parseColor(decode(""))
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                    ?.setTextColor(unSelectTextColor)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Fills fragments and pagerAdapter, which initViews reads.
     */
    override fun initData() {
        super.initData()
        fragments.add(MakeHistoryVideoFragment())
        fragments.add(MakeHistoryPictureFragment())
        // The landing fragment is added only when logged out, giving three pages; logged-in users
        // get two.
        if (UserSettings.isLoggedIn().not()) {
            fragments.add(MakeHistoryLandingFragment())
        }
        pagerAdapter = ViewPagerFragmentAdapter(this).setFragments(fragments)
    }

    override fun getLayoutId(): Int = R.layout.activity_wall_paper_list_mine


    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Inflating with a null parent means the root's layout_ attributes are not applied to the
        // tab view.
        val tabView = LayoutInflater.from(this).inflate(
            R.layout.layout_mine_tab_item, null
        )

        (tabView.findViewById<TextView>(R.id.tvTabItem)).text = titles[position]
        tabView.tag = position

        // Tab 0 starts styled as selected to match the pager's first page.
        if (position == 0) {
            tabView.findViewById<TextView>(R.id.tvSelectView).visibility = View.VISIBLE
            val selectTextColor: Int = Color.parseColor(decode(""))
            tabView.findViewById<TextView>(R.id.tvTabItem).setTextColor(selectTextColor)
        }
        tab.customView = tabView
    }
}
