/*
 * Shows a tabbed theme screen. When the page first loads lazily, the presenter fetches tab data,
 * and setTabList turns each tab into a ThemeItemFragment in a ViewPager2 and attaches a mediator
 * that inflates a custom label for each tab. The selection listeners switch labels between the
 * highlighted and plain styles and log the name of the visible child fragment. A login event
 * subscription and the stored user config set the avatar, and views are looked up through a cache
 * that is emptied when the view is destroyed.
 */
package com.dalritro.pipi.wallpaper.theme

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean
import com.dalritro.pipi.wallpaper.theme.shortcuts.customize.UserCustomizeQuickIconActivity
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityLauncher
import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.LoginEvent
import unnamed.StringCrypto
import unnamed.ThemePresenter
import unnamed.ThemeView
import unnamed.UriRequest
import unnamed.UserSettings

class ThemeFragment : BaseFragment(), ThemeView {

    /**
     * Kept index-aligned with tabBeans, since setTabList rebuilds both together, so a pager
     * position and a tab position refer to the same entry.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    val pagerAdapter by lazy {
            ViewPagerFragmentAdapter(this)
        }
    /**
     * Created on first use and attached to this fragment as its view, so presenter callbacks such
     * as setTabList arrive here.
     */
    private val themePresenter: ThemePresenter by lazy { ThemePresenter().apply {
        this.attachView(this@ThemeFragment)
    } }
    /**
     * Holds the most recent list passed to setTabList; the mediator's label callback reads it by
     * tab position.
     */
    private var tabBeans: ArrayList<ThemeTabBean> = mutableListOf<ThemeTabBean>() as ArrayList<ThemeTabBean>


    /**
     * Built once, on first access, which happens in setTabList, so both tbTheme and vpTheme must
     * already be findable then. Tabs whose position is past tabBeans, or that are configured while
     * the fragment has no context, get no custom view.
     */
    val tabMediator: TabLayoutMediator by lazy {
            TabLayoutMediator(
                findCachedView(R.id.tbTheme) as MinAbleTabLayout,
                findCachedView(R.id.vpTheme) as ViewPager2)
            { tab: TabLayout.Tab, position: Int ->
                if (position < tabBeans.size && context != null) {
                    val text = tabBeans[position].name
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.layout_new_homt_tab_item, null)
                    view?.let {
                        val findViewById = it.findViewById<TextView>(R.id.tvTabItem)
                        findViewById?.text = text
                        // Each label view is tagged with its tab position.
                        it.tag = position
                        // Only the first label is pre-styled as highlighted, with the same
                        // drawable and white text that onTabSelected applies; later changes go
                        // through the listener set up in initData.
                        if (position == 0) {
                            it.findViewById<TextView>(R.id.tvTabItem)
                                ?.setBackgroundResource(R.drawable.bg_28d4cf_c16)
                            it.findViewById<TextView>(R.id.tvTabItem)
                                ?.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
                        }
                    }
                    tab.customView = view
                }
            }
        }
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initViewsOnce, so the subscription lasts across view
        // recreation until the fragment itself is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, which the Glide load into the avatar view needs; a logged-out
     * event resets the avatar to the bundled default image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent) {
        if (event.loggedIn) {
            loadAvatar(event.userInfo)
        } else {
            Glide.with(this)
                .load(R.mipmap.ic_mine_default_head_pic)
                .into(findCachedView(R.id.imgThemePhoto) as CircleImageView)
        }
    }

    override fun initViewsOnce() {
        super.initViewsOnce()
        // Registered once per fragment instance rather than on every view creation; EventBus
        // throws if the same subscriber registers twice.
        EventBus.getDefault().register(this)
    }

    override fun initViews() {
        super.initViews()
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.createEvent(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                name = StringCrypto.decode(""),
            )
        )
    }

    /**
     * Logs the name of the child fragment under the selected tab. It returns when no fragment
     * exists at that index, and any exception from the lookups or casts is swallowed, so the call
     * then does nothing.
     */
    override fun onPageVisible() {
        try {
            val pos: Int = (findCachedView(R.id.tbTheme) as MinAbleTabLayout).selectedTabPosition
            if (pos >= fragments.size)
                return
            val childFragment = fragments[pos]
            if (childFragment is BaseFragment) {
                childFragment.logFragmentName()
            }
        } catch (e: Exception) {
        }
    }
    override fun lazyLoad() {
        super.lazyLoad()
        // Tabs are requested only here, when the page first loads lazily, not when the views are
        // created.
        themePresenter.fetchTabs()
    }

    override fun getLayoutId() = R.layout.fragment_theme

    fun onPageSelected(position: Int) {
    }

    override fun initData() {
        super.initData()
        (findCachedView(R.id.tbTheme) as MinAbleTabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.run {
                    findViewById<TextView>(R.id.tvTabItem)
                        ?.setBackgroundResource(R.drawable.bg_28d4cf_c16)
                    findViewById<TextView>(R.id.tvTabItem)
                        ?.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
                }
                onPageVisible()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.run {
                    findViewById<TextView>(R.id.tvTabItem)
                        ?.setBackgroundResource(R.drawable.bg_f6f7f9_c16)
                    findViewById<TextView>(R.id.tvTabItem)
                        ?.setTextColor(ContextCompat.getColor(requireContext(),R.color.black))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
        (findCachedView(R.id.srlCustomize) as FrameLayout).setOnClickListener {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.createEvent(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                )
            )
            startActivity(Intent(requireContext(), UserCustomizeQuickIconActivity::class.java))
        }
        (findCachedView(R.id.themeUseTheTutorial) as FrameLayout).setOnClickListener {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.createEvent(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                )
            )
            ActivityLauncher.launch(requireContext())
        }

    }

    /**
     * Replaces both lists wholesale: for example, three beans give three ThemeItemFragments at
     * positions 0 to 2, each with currentTab set to its bean, before the adapter is refreshed and
     * the mediator attached.
     */
    override fun setTabList(list: ArrayList<ThemeTabBean>) {
        tabBeans.clear()
        tabBeans.addAll(list)
        fragments.clear()
        tabBeans.forEach { c ->
            fragments.add(ThemeItemFragment().apply {
                this.currentTab = c
            })
        }
        pagerAdapter.setFragments(fragments).notifyDataSetChanged()
        tabMediator.attach()
    }

    /**
     * Shows the stored avatar right away if a config exists. The adapter is set here, before tabs
     * arrive, so that setTabList only has to refresh it; offscreenPageLimit 2 keeps up to two
     * pages on each side of the current one alive.
     */
    override fun initListeners() {
        super.initListeners()
        val load = UserSettings.loadUserConfig()
        if (load != null) {
            loadAvatar(load)
        }
        (findCachedView(R.id.vpTheme) as ViewPager2).adapter = pagerAdapter
        (findCachedView(R.id.vpTheme) as ViewPager2).offscreenPageLimit = 2
    }

    /**
     * Loads config.query into the avatar only when both the request and its config are non-null;
     * otherwise the current image stays.
     */
    fun loadAvatar(s: UriRequest?) {
        if (s?.config != null) {
            Glide.with(this)
                .load(s.config?.query)
                .into(findCachedView(R.id.imgThemePhoto) as CircleImageView)
        }
    }

    /**
     * View cache
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptied so that cached references into the destroyed hierarchy are not returned after
        // the view is recreated.
        clearViewCache()
    }

    /**
     * Clear view cache
     */
    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Find view by id and cache it
     */
    override fun findCachedView(viewId: Int): View? {
        // A cache hit returns the stored view. On a miss the current view hierarchy is searched,
        // and only a non-null result is cached, so a lookup made before the view exists or with an
        // absent id is retried on the next call.
        return viewCache[viewId] ?: run {
            view?.findViewById<View>(viewId)?.also { view ->
                viewCache[viewId] = view
            }
        }
    }
}
