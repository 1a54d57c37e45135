/*
 * Runs the app's bottom-tab navigation: the pages come from the tab list that TabConfig supplies,
 * shown in a ViewPager2 and tied to a TabLayout whose custom tab views carry each tab's
 * FragmentState as their tag. Selecting a tab swaps its icon, colour and weight, re-runs the
 * page's initViews and turns list exposure tracking on or off. EventBus events from other screens
 * switch pages, feed launch popups and ads through MainPopHelper, and pick which desk banner to
 * show. The static currentTabIndex and the started flag are the state shared with onStart and with
 * outside callers.
 */
package com.dalritro.pipi.wallpaper.main

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.act.DeskAct
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.detail.elment.ExitDialog
import com.dalritro.pipi.wallpaper.home.fragment.MainFragment
import com.dalritro.pipi.wallpaper.main.ad.MainActivityAdManage
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.mine.MineFragment
import com.dalritro.pipi.wallpaper.nature.NatureMineFragment
import com.dalritro.pipi.wallpaper.theme.ThemeFragment
import com.dalritro.pipi.wallpaper.web.WebViewActivity
import com.dalritro.pipi.wallpaper.widget_new.fragment.WidgetFragment
import kotlinx.android.synthetic.main.activity_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdRequestEvent
import unnamed.AppConfig
import unnamed.PolicyGate
import unnamed.AppFlags
import unnamed.CallbackHolder
import unnamed.DeviceInfoEvent
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.FeedbackHelper
import unnamed.FragmentState
import unnamed.ListExposureHelper
import unnamed.MainView
import unnamed.PageSwitchEvent
import unnamed.PopDismissEvent
import unnamed.StringCrypto
import unnamed.TabConfig
import unnamed.TabSwitchEvent
import unnamed.UserSettings
import unnamed.VipNavigator

/**
 * @Des: 导航页-（壁纸，主题，小组件，我的）
 */
class MainActivity : BaseActivity(), MainView {

    /**
     * isCreated turns true in initData; currentTabIndex follows every tab selection and is what
     * onStart uses to pick the fragment to refresh.
     */
    companion object {
        var isCreated: Boolean = false
        var currentTabIndex: Int = 0

        /** 广告开关关着时为 true */
        fun isAdDisabled(): Boolean = !AdManager.isEnabled()
    }

    /**
     * True only between onStart and onStop; isStarted gives callers a read-only view of it.
     */
    var started: Boolean = false
    val isStarted get() = started
    /**
     * Set once either desk banner is closed; after that, DeviceInfoEvent no longer shows either
     * banner.
     */
    var deskHidden: Boolean = false
    private val popHelper by lazy { MainPopHelper(this) }
    private var adManage: MainActivityAdManage? = null

    /**
     * Tab positions index this list directly in the mediator and in refreshCurrentFragment, while
     * pager pages come from fragments, so the two stay aligned only while every bean has a
     * fragment.
     */
    private val tabBeans by lazy { TabConfig.getTabBeans() }
    private var selectedTabName: String? = null

    /**
     * Filled by collectFragments in initData and handed to the pager adapter in initViews.
     */
    val fragments: MutableList<Fragment> = ArrayList()

    private var tabConfigLoader: CallbackHolder? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Builds the pager and tabs, styles them according to login state, then posts the launch
     * popups and the final tab choice until after layout.
     */
    override fun initViews() {

        rlFeedback.setVisibility(if (UserSettings.isLoggedIn()) View.VISIBLE else View.GONE)
        viewPager.adapter = ViewPagerFragmentAdapter(this).setFragments(fragments)
        // Swiping is off, so pages change only through tab selection or PageSwitchEvent.
        viewPager.setUserInputEnabled(false)
        // Keeps up to ten pages on each side alive, so switching tabs does not recreate the
        // fragments.
        viewPager.setOffscreenPageLimit(10)

        tabLayout.setBackgroundColor(if (UserSettings.isLoggedIn()) ColorUtils.getColor(R.color.nature_main_tab_layout_background) else  Color.WHITE)
        val activity = this

        // Runs once per position when the mediator attaches and builds each tab's custom view from
        // the bean at the same index.
        val mediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            val tabBean = activity.tabBeans[position]
            val itemView = LayoutInflater.from(activity).inflate(R.layout.main_tab_item, null)
            val icon = itemView.findViewById<ImageView>(R.id.main_iv_item_icon)
            val name = itemView.findViewById<TextView>(R.id.main_tv_item_name)
            // requestCode serves as the unselected icon and retryCount as the selected one;
            // onTabSelected and onTabUnselected swap between them.
            icon.setImageResource(tabBean.requestCode)
            name.text = tabBean.tag
            itemView.tag = tabBean
            tab.customView = itemView
            // Position 0 is drawn as selected because tab 0 is selected right after attach.
            // Logged-in users get colour resources and the default weight; others get bold or
            // normal text with a parsed colour.
            val color = if (position == 0) {
                if (UserSettings.isLoggedIn()) {
                    ColorUtils.getColor(R.color.nature_main_tab_text_color_selected)
                } else {
                    name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    Color.parseColor(StringCrypto.decode(""))
                }
            } else if (UserSettings.isLoggedIn()) {
                ColorUtils.getColor(R.color.nature_main_tab_text_color_unselect)
            } else {
                name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                Color.parseColor(StringCrypto.decode(""))
            }
            name.setTextColor(color)
        }

        // 监听Tab切换事件
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            // Tab被选中
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs without a custom view are ignored, since all styling below works through
                // that view.
                val customView = tab.customView ?: return
                // Jumps straight to the page without a scroll animation.
                viewPager.setCurrentItem(tab.position, false)
                currentTabIndex = tab.position
                // The tag was set to the bean in the mediator callback; any other tag type makes
                // this cast throw.
                val tag = customView.tag as FragmentState
                // 显示选中的Fragment
                val fragment = tag.fragment
                if (fragment != null) {
                    if (fragment is BaseFragment) {
                        (fragment as BaseFragment).onPageVisible()
                    }
                    // Calls onPageVisible first, then rebuilds the page's views every time its tab
                    // is selected.
                    activity.refreshFragment(fragment)
                }
                // If the name view or its text is missing, the stored name is the literal string
                // "null".
                activity.selectedTabName = tab.customView?.findViewById<TextView>(R.id.main_tv_item_name)?.text.toString()

                // 被选中Tab
                tab.customView?.findViewById<ImageView>(R.id.main_iv_item_icon)
                    ?.setImageResource(tag.retryCount)

                val color =
                    if (UserSettings.isLoggedIn()) ColorUtils.getColor(R.color.nature_main_tab_text_color_selected) else Color.parseColor(
                        StringCrypto.decode("")
                    )
                tab.customView?.findViewById<TextView>(R.id.main_tv_item_name)?.setTextColor(color)
                tab.customView?.findViewById<TextView>(R.id.main_tv_item_name)?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                // 主题Tab，隐藏提示红点
                val currentFragment = tag.fragment
                // Opening the theme tab hides its red-dot hint and records today's date through
                // AppFlags.
                if (currentFragment is ThemeFragment) {
                    themeHint.setVisibility(View.GONE)
                    AppFlags.saveTodayDate()
                } else if (currentFragment is WidgetFragment) {
                    //小组件tab
                    (tag.fragment as WidgetFragment).onHiddenChanged(false)
                }
                // 个人中心tab 埋点停止
                if (currentFragment is MineFragment||currentFragment is NatureMineFragment ) {
                    ListExposureHelper.disableExposure()
                } else {
                    ListExposureHelper.enableExposure()
                }
            }


            // Tab未被选中
            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Unlike onTabSelected, there is no early return here: a tab without a custom view
                // makes this cast throw.
                val tag = tab.customView?.tag as FragmentState
                tab.customView?.findViewById<ImageView>(R.id.main_iv_item_icon)
                    ?.setImageResource(tag.requestCode)
                val color =
                    if (UserSettings.isLoggedIn()) ColorUtils.getColor(R.color.nature_main_tab_text_color_unselect) else Color.parseColor(
                        StringCrypto.decode("")
                    )
                tab.customView?.findViewById<TextView>(R.id.main_tv_item_name)?.setTextColor(color)
                tab.customView?.findViewById<TextView>(R.id.main_tv_item_name)
                    ?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                // Pairs with the onHiddenChanged(false) calls in onTabSelected and onStart, so the
                // widget page knows when it is hidden.
                if (tag.fragment is WidgetFragment) {
                    //小组件tab
                    (tag.fragment as WidgetFragment).onHiddenChanged(true)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        mediator.attach()

        // Tab 0 is selected first; the posted block below then moves to the tab that
        // TabConfig.indexOf picks.
        val activeTab = tabLayout.getTabAt(0)


        activeTab?.select()

        // Posted so the popups and the tab switch run after the pager has laid out.
        viewPager.post {
            activity.popHelper.showPopupsOnLaunch()
            activity.selectCurrentTab()
        }

        // Users who cannot use the feature get exposure tracking on the free_and_promotional view,
        // keyed by that view's id.
        if (!UserSettings.canUseFeature()){
            ListExposureHelper.track(free_and_promotional.id.toString())
        }
        setupNatureVideoButton()
    }

    /**
     * Wires the desk banners and the feedback entry on top of the base class's back-button setup.
     */
    override fun setupBackButton() {
        super.setupBackButton()
        val activity = this
        // The non-VIP banner leads to the VIP page, the VIP banner to DeskAct.
        imgDesk4NoVip.setOnClickListener { VipNavigator.openVipPage(activity, EventHelper()) }
        imgDesk4Vip.setOnClickListener { DeskAct.start(activity) }
        imgDeskClose.setOnClickListener {
            activity.deskHidden = true
            activity.clDesk.setVisibility(View.GONE)
        }
        imgDeskVipClose.setOnClickListener {
            activity.deskHidden = true
            activity.clDeskVip.setVisibility(View.GONE)
        }
        rlFeedback.setOnClickListener { FeedbackHelper.openFeedback(activity) }
    }

    override fun onPageChanged(position: Int) {
    }

    /**
     * Creates the ad manager and tab config callback, fills fragments, then starts receiving
     * events until onDestroy unregisters.
     */
    override fun initData() {
        isCreated = true
        adManage = MainActivityAdManage(this)

        tabConfigLoader = CallbackHolder()
        tabConfigLoader!!.setCallback(this)
        collectFragments()
        EventBus.getDefault().register(this)
    }


    /**
     * Moves only the pager: the tab listener does not run, so currentTabIndex and the tab styling
     * stay as they were. A failure while reading or applying the position is swallowed.
     * Afterwards, activities above this one are finished, and this one is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PageSwitchEvent) {
        //界面切换
        try {
            val position = event.getPosition()
            viewPager.setCurrentItem(position, false)
        } catch (e: Exception) {
        }
        ActivityUtils.finishToActivity(
            this, false
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AdRequestEvent) {
        popHelper.onPageSelected(event)
    }

    /**
     * The sticky event is removed as soon as it arrives, so it is handled once and is not replayed
     * on a later registration; only types 0 and 1 with the matching action trigger onAdReady.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TabSwitchEvent) {
        com.dalritro.pipi.wallpaper.base.constants.Tag.logTag(StringCrypto.decode("") + event)
        EventBus.getDefault().removeStickyEvent(event)
        if (event.getAction() == StringCrypto.decode("") && (event.getType() == 0 || event.getType() == 1)) {
            com.dalritro.pipi.wallpaper.base.constants.Tag.logTag(StringCrypto.decode("") + event.getType())
            popHelper.onAdReady()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PopDismissEvent) {
        popHelper.maybeShowInsertAd()
    }

    /**
     * A banner is shown only if neither was closed, the user is not logged in, the ad config's
     * customerSwitch is 1 and user info is present; vip 0 gets clDesk, and any other value gets
     * clDeskVip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceInfoEvent) {
        if (!deskHidden && !UserSettings.isLoggedIn() && AdManager.getAdConfig()?.customerSwitch == 1
        ) {
            val info = event.getUserInfo() ?: return
            if (info.vip == 0) {
                clDesk.setVisibility(View.VISIBLE)
                clDeskVip.setVisibility(View.GONE)
            } else {
                clDesk.setVisibility(View.GONE)
                clDeskVip.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * On each start, re-runs the current page's initViews, reports payment availability and tells
     * a visible widget page that it is shown.
     */
    override fun onStart() {
        super.onStart()
        started = true
        refreshCurrentFragment()
        reportPayStatus()
        val tab = tabLayout.getTabAt(tabLayout.selectedTabPosition)
        val tabTag = tab?.customView?.tag

        if (tabTag is FragmentState && tabTag.fragment is WidgetFragment) {
            val currentFragment = (tabTag.fragment as WidgetFragment)
            currentFragment.onHiddenChanged(false)
        }
    }

    override fun onStop() {
        super.onStop()
        started = false
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Back opens the exit dialog instead of finishing the activity.
     */
    override fun onBackPressed() {
        DialogBuilder.PopupBuilder(this)
            .setDialog(ExitDialog(this))
            .show()
    }

    /**
     * The policy check runs each time the window regains focus, not only on the first launch.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            PolicyGate.checkAndShowDialog(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        com.dalritro.pipi.wallpaper.base.constants.Tag.logTag(StringCrypto.decode(""))
        super.onCreate(savedInstanceState)

    }

    /**
     * Posted so the tabs exist; it does nothing when no tab holds a MainFragment, and otherwise
     * selects it and resets its inner tab.
     */
    fun selectMainTab() {
        val activity = this
        tabLayout.post {
            val index = activity.tabBeans.indexOfFirst { it.fragment is MainFragment }
            if (index < 0) {
                return@post
            }
            activity.tabLayout.getTabAt(index)?.select()
            (activity.tabBeans[index].fragment as? MainFragment)?.resetToFirstTab()
        }
    }

    /**
     * An index with no matching tab gives null and leaves the selection unchanged.
     */
    private fun selectCurrentTab() {
        val activeIndex = TabConfig.indexOf(tabBeans)
        com.dalritro.pipi.wallpaper.base.constants.Tag.logTag(StringCrypto.decode("") + activeIndex)
        val currentTab = tabLayout.getTabAt(activeIndex)
        if (currentTab != null) {
            currentTab.select()
        }
    }

    /**
     * An out-of-range currentTabIndex or an error in initViews is printed and ignored.
     */
    private fun refreshCurrentFragment() {
        try {

            tabBeans[currentTabIndex].fragment?.let { refreshFragment(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The button stays hidden unless the channel matches one of two values and natureEnable is not
     * 0.
     */
    private fun setupNatureVideoButton() {
        if ((AppConfig.getChannel() != StringCrypto.decode("") && AppConfig.getChannel() != StringCrypto.decode(""))
            ||  UserSettings.getRingtoneConfig().natureEnable == 0) {
            return
        }

        val button = findViewById<ImageView>(R.id.iv_btn_nature_video_ringtone)
        button.visibility = View.VISIBLE
        button.setOnClickListener {
            val context = button.getContext()
            WebViewActivity.start(context)
        }
    }



    /**
     * Fragments that are not BaseFragment are left untouched.
     */
    private fun refreshFragment(fragment: Fragment) {
        if (fragment is BaseFragment) {
            (fragment as BaseFragment).initViews()
        }
    }

    private fun collectFragments() {
        for (tabBean in tabBeans) {
            // Beans without a fragment are skipped, so fragments can be shorter than tabBeans.
            val fragment = tabBean.fragment ?: continue
            fragments.add(fragment)
        }
    }

    /**
     * The payment id sent with the event depends on whether Alipay is installed.
     */
    private fun reportPayStatus() {
        val availablePayId =
            StringCrypto.decode(if (PayManager.isAlipayInstalled()) "" else "")
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildEvent(
                StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""),
                StringCrypto.decode(""), availablePayId
            )
        )
    }
}
