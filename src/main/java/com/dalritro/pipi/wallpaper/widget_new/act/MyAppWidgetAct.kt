/*
 * Hosts a five-page ViewPager2 of widget lists (four MyWidgetFragment pages and one
 * WidgetCategoryFragment) joined to a custom tab strip through a TabLayoutMediator. initData must
 * run before initViews and initListeners, because those read the lateinit pagerAdapter and
 * tabMediator it assigns. initListeners fills the shared fragments list, refreshes the adapter and
 * re-attaches the mediator, which rebuilds the tabs through the custom-view callback set up in
 * initData. Tab changes recolor the tab views, store the index in currentTabIndex and send a
 * tracking event labeled with the matching tab title; the close and guide buttons each track an
 * event before finishing or launching another screen.
 */
package com.dalritro.pipi.wallpaper.widget_new.act

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.widget_new.fragment.MyWidgetFragment
import com.dalritro.pipi.wallpaper.widget_new.fragment.WidgetCategoryFragment
import unnamed.ActivityLauncher
import unnamed.AppConfig
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.UserSettings

/**
 * 我的小组件页面
 */
class MyAppWidgetAct : BaseActivity() {
    /** 伴生启动器 */
    companion object {
        /** MyAppWidgetAct.launcher.start(...) 的写法 */
        val launcher get() = this

        /**
         * 启动MyAppWidgetAct页面
         *
         * @param context 上下文
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MyAppWidgetAct::class.java))
        }
    }

    /** 标签页标题数组 */
    private var tabTitles: Array<String> = arrayOf(
        StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode("")
    )

    /** Fragment列表 */
    private var fragments = mutableListOf<androidx.fragment.app.Fragment>()

    /** 当前选中的标签页索引 */
    private var currentTabIndex = 0

    /** ViewPager适配器 */
    private lateinit var pagerAdapter: ViewPagerFragmentAdapter

    /** 标签页与ViewPager关联器 */
    private lateinit var tabMediator: com.google.android.material.tabs.TabLayoutMediator
    override fun getLayoutId(): Int {
        return R.layout.activity_my_app_widget_new
    }

    override fun initViews() {
        // The guide text is hidden only when the config value matches and the user is logged in;
        // in every other case it stays as laid out.
        if (StringCrypto.decode("") == AppConfig.getConfigValue() && UserSettings.isLoggedIn()) {
            val tvGuide = findViewById<android.widget.TextView>(R.id.tvGuide)
            tvGuide.visibility = android.view.View.GONE
        }
        // This throws if initData has not yet assigned pagerAdapter. A limit of 5 covers all five
        // pages, so once created no page is dropped when switching tabs.
        findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.myWidgetPager).adapter = pagerAdapter
        // 设置预加载页面数量
        findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.myWidgetPager).offscreenPageLimit = 5
    }

    /**
     * tvGuide gets its listener even when initViews has hidden it.
     */
    override fun setupBackButton() {
        // 设置关闭按钮点击监听
        findViewById<android.widget.ImageView>(R.id.close)?.setOnClickListener { onCloseClick(it) }

        // 设置引导按钮点击监听
        findViewById<android.widget.TextView>(R.id.tvGuide).setOnClickListener { onGuideClick(it) }

        // 设置标签页切换监听
        findViewById<com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout>(R.id.myWidgetTab).addOnTabSelectedListener(object : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                // 更新选中标签样式
                tab.customView?.let {
                    val tvTabItem = it.findViewById<android.widget.TextView>(R.id.tvTabItem)
                    tvTabItem?.setTextColor(
                        androidx.core.content.ContextCompat.getColor(
                            this@MyAppWidgetAct,
                            R.color.black
                        )
                    )
                    it.findViewById<android.widget.ImageView>(R.id.imgTabItem).visibility = android.view.View.VISIBLE
                }
                // 记录当前标签页位置
                currentTabIndex = tab.position
                // Indexing tabTitles with tab.position assumes no more tabs than the five titles,
                // which holds while the adapter has five fragments.
                EventTracker.track(
                    StringCrypto.decode(""),
                    EventTracker.buildParams(
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        itemName = tabTitles[tab.position],
                    )
                )
            }

            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                // 取消选中标签样式
                if (null == tab.customView) return
                // Positions with no custom view already returned above. parseColor throws
                // IllegalArgumentException if the decoded string is not a valid color.
                tab.customView?.let {
                    val tvTabItem = it.findViewById<android.widget.TextView>(R.id.tvTabItem)
                    tvTabItem?.setTextColor(android.graphics.Color.parseColor(StringCrypto.decode("")))
                    // INVISIBLE rather than GONE keeps the indicator's layout space while hiding
                    // it.
                    it.findViewById<android.widget.ImageView>(R.id.imgTabItem).visibility = android.view.View.INVISIBLE
                }
            }

            // Reselecting does nothing, so styling and tracking happen only when the selected tab
            // changes.
            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
            }
        })
    }

    /**
     * 关闭按钮点击回调
     * @param view 点击的视图
     */
    private fun onCloseClick(view: android.view.View) {
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildParams(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
            )
        )
        finish()
    }

    /**
     * 引导按钮点击回调
     * @param view 点击的视图
     */
    private fun onGuideClick(view: android.view.View) {
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildParams(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
            )
        )
        ActivityLauncher.launch(this)
    }

    /**
     * Detaching first keeps the mediator from reacting while the list and adapter change. attach()
     * then rebuilds every tab from the adapter, calling the initData callback once per position.
     * Each call appends five more fragments to the same list.
     */
    override fun initListeners() {
        // 分离标签页关联器
        tabMediator.detach()

        // 创建Fragment实例
        fragments.add(MyWidgetFragment().apply { sourceTag = StringCrypto.decode("") })

        fragments.add(MyWidgetFragment().apply { sourceTag = StringCrypto.decode("") })

        fragments.add(MyWidgetFragment().apply { sourceTag = StringCrypto.decode("") })

        fragments.add(MyWidgetFragment().apply { sourceTag = StringCrypto.decode("") })

        // The fifth page is a category view with super widget preview enabled. The four
        // MyWidgetFragment pages before it differ only in sourceTag.
        val default = WidgetCategoryFragment()
        default.setCategoryCode(StringCrypto.decode(""))
        default.setSuperWidgetPreviewEnabled(true)
        fragments.add(default)

        // 更新适配器数据
        pagerAdapter.setFragments(fragments).notifyItemRangeChanged(0, fragments.size)

        // 重新附加标签页关联器
        tabMediator.attach()

        // 重置ViewPager位置
        findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.myWidgetPager)?.let {
            // Posting waits until the pager has handled the adapter change. It then jumps to page
            // 0 without animation, so the shown page matches tab 0, which the callback styles as
            // selected.
            it.post {
                resetPagerPosition()
            }
        }
    }

    /**
     * 重置ViewPager位置到第一项
     */
    private fun resetPagerPosition() {
        val viewPager = findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.myWidgetPager)
        viewPager?.setCurrentItem(0, false)
    }

    /**
     * Builds the adapter around the still-empty fragments list and creates the mediator without
     * attaching it. initListeners later fills the list and attaches.
     */
    override fun initData() {
        // 初始化ViewPager适配器
        pagerAdapter = ViewPagerFragmentAdapter(this)
            .setFragments(fragments)
        // 创建标签页关联器
        tabMediator = com.google.android.material.tabs.TabLayoutMediator(
            findViewById(R.id.myWidgetTab),
            findViewById(R.id.myWidgetPager)
        ) { tab, position ->
            if (position < tabTitles.size) {
                // Positions at or beyond tabTitles.size get no custom view, and both tab listeners
                // skip such tabs. The view is inflated with no parent.
                tab.customView = LayoutInflater.from(this).inflate(R.layout.tab_item_common, null)?.apply {
                    // 设置标签标题
                    findViewById<TextView>(R.id.tvTabItem)?.text = tabTitles[position]
                    // The tag stores the tab's position on its view; nothing here reads it back.
                    tag = position
                    // 设置默认选中项的文字颜色为黑色
                    if (position == 0) {
                        // Tab 0 gets the same styling onTabSelected applies, so it looks selected
                        // as soon as its view exists, matching the later reset to page 0.
                        findViewById<TextView>(R.id.tvTabItem)?.setTextColor(
                            androidx.core.content.ContextCompat.getColor(
                                this@MyAppWidgetAct,
                                R.color.black
                            )
                        )
                        findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
