/*
 * Shows a three-page history screen: two HasSetWallpaperFragment pages with display types 0 and 1,
 * then a HasSetGravityWallpaperFragment, paged by vpHasSet and mirrored by tbHasSet. initData
 * stores the requested page in startPosition, and initViews builds the pages and custom tab views,
 * then posts a jump to that page. The listener added in setupBackButton restyles a tab's custom
 * view whenever selection moves. The posted jump reads startPosition only when it runs.
 */
package com.dalritro.pipi.wallpaper.mine

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import kotlinx.android.synthetic.main.activity_has_set_history.*

class HasSetHistoryActivity : BaseActivity() {

    var pagerAdapter: ViewPagerFragmentAdapter? = null

    var tabTitles: List<String> = listOf(unnamed.StringCrypto.decode(""), unnamed.StringCrypto.decode(""), unnamed.StringCrypto.decode(""))

    // The order of the three adds sets both the page order and which tabTitles entry labels each
    // page.
    private val fragments = ArrayList<Fragment>()

    var startPosition = 0

    override fun initViews() {
        super.initViews()
        tvTitle.text = unnamed.StringCrypto.decode("")
        fragments.add(HasSetWallpaperFragment().withDisplayType(0))
        fragments.add(HasSetWallpaperFragment().withDisplayType(1))
        fragments.add(HasSetGravityWallpaperFragment())
        pagerAdapter = ViewPagerFragmentAdapter(this).setFragments(fragments)
        vpHasSet.adapter = pagerAdapter
        // With only three pages, a limit of 3 keeps every page alive, so switching tabs never
        // recreates a fragment.
        vpHasSet.offscreenPageLimit = 3
        TabLayoutMediator(tbHasSet, vpHasSet) { tab, position ->
            if (position < tabTitles.size) {
                val tabView: View = LayoutInflater.from(this)
                    .inflate(R.layout.tab_has_set, null)
                val tabText: String = tabTitles[position]
                tabView.findViewById<TextView>(R.id.tvTabItem).text = tabText
                tabView.tag = position
                // Only tab 0 is styled as selected here because it is the tab selected first; the
                // listener restyles tabs once the pager moves to startPosition.
                if (position == 0) {
                    tabView.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(Color.parseColor(unnamed.StringCrypto.decode("")))
                    tabView.findViewById<View>(R.id.vLine)?.visibility = View.VISIBLE
                }
                tab.customView = tabView
            }
        }.attach()

        // Posting runs the jump after the adapter and mediator are attached; passing false skips
        // the scroll animation.
        vpHasSet.post {
            vpHasSet.setCurrentItem(startPosition, false)
        }
    }

    override fun setupBackButton() {
        super.setupBackButton()
        tbHasSet.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                tab.customView?.let { tabView ->
                    tabView.findViewById<TextView>(R.id.tvTabItem)
                        ?.setTextColor(Color.parseColor(unnamed.StringCrypto.decode("")))
                    tabView.findViewById<View>(R.id.vLine)?.visibility = View.VISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                tab.customView?.let { tabView ->
                    tabView.findViewById<TextView>(R.id.tvTabItem)
                        ?.setTextColor(Color.parseColor(unnamed.StringCrypto.decode("")))
                    tabView.findViewById<View>(R.id.vLine)?.visibility = View.GONE
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })


    }

    override fun initListeners() {
        super.initListeners()
    }

    override fun initData() {
        super.initData()
        // Defaults to page 0 when the intent has no such extra.
        startPosition = intent.getIntExtra(unnamed.StringCrypto.decode(""),0)
    }

    override fun getLayoutId(): Int = R.layout.activity_has_set_history
}
