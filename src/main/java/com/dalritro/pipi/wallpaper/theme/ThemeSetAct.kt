/*
 * Shows one theme's contents in three tabbed fragment pages, with a custom tab view whose text
 * colour and underline follow the selection. initData casts the intent's theme bean and rebuilds
 * the tab titles from its list sizes. initViews sets the title, binds the adapter to the pager and
 * creates the tab mediator. initListeners then hands the bean to each fragment and attaches the
 * mediator, so it needs initViews to have run first because tabMediator is lateinit. A result with
 * request code 100 posts a RefreshEvent, and every onStart records a tracking event.
 */
package com.dalritro.pipi.wallpaper.theme

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import kotlinx.android.synthetic.main.activity_theme_set.*
import org.greenrobot.eventbus.EventBus
import unnamed.EventTracker
import unnamed.RefreshEvent
import unnamed.StringCrypto

class ThemeSetAct : BaseActivity() {

    private val fragments = mutableListOf<Fragment>()
    //tab title
    private val tabTitles = mutableListOf<String>(
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""))
    val adapter by lazy {
        ViewPagerFragmentAdapter(this)
    }
    /**
     * Created in initViews and only attached in initListeners; using it before initViews throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tabMediator:TabLayoutMediator
    var themeBean: ThemeBean? = null


    override fun isImmersiveEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_theme_set
    }

    override fun setupBackButton() {
        super.setupBackButton()
        imgClose.setOnClickListener {
            finish()
        }
        // Selection only restyles tabs that have a custom view, and it toggles the same text
        // colour and underline that configureTab gives tab 0.
        tbThemeSet.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView == null) return
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                tab.customView?.findViewById<View>(R.id.vLine)?.visibility = View.VISIBLE
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) return
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                tab.customView?.findViewById<View>(R.id.vLine)?.visibility = View.GONE
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
    }

    override fun initViews() {
        super.initViews()
        tvTitle.text = themeBean?.themeTitle?: StringCrypto.decrypt("")

        vpThemeSet.adapter = adapter
        // With exactly three pages, a limit of 3 keeps every fragment alive, so switching tabs
        // never recreates one.
        vpThemeSet.offscreenPageLimit = 3
        tabMediator = TabLayoutMediator(tbThemeSet, vpThemeSet){
                tab,position->
            configureTab(tab, position)
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // A position beyond the three titles keeps the default tab with no custom view, and the
        // selection listener then ignores it.
        if (position < tabTitles.size) {
            val tabContent = LayoutInflater.from(this).inflate(R.layout.tab_theme_set, null)
            val tabText = tabTitles[position]
            tabContent.findViewById<TextView>(R.id.tvTabItem).text = tabText
            tabContent.tag = position
            tab.customView = tabContent
            // Tab 0 gets its selected look here when it is created, so it looks selected without
            // depending on a selection callback.
            if (position == 0){
                tabContent.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                tabContent.findViewById<View>(R.id.vLine)?.visibility = View.VISIBLE
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // Each fragment receives themeBean before the adapter sees it, so initData must already
        // have filled the field.
        fragments.add(ThemeSetImgWallpaperItemFragment().also { it.themeBean = themeBean })
        fragments.add(ThemeSetIconItemFragment().also { it.themeBean = themeBean })
        fragments.add(ThemeSetWidgetItemFragment().also { it.themeBean = themeBean })
        adapter.setFragments(fragments)
        adapter.notifyDataSetChanged()

        // Attaching makes the mediator create one tab per adapter page and call configureTab for
        // each, so it must come after setFragments.
        tabMediator.attach()

    }

    override fun initData() {
        super.initData()
        try {
            val serializableExtra = intent.getSerializableExtra(ThemeDetailAct.themeBeanKey)
            // A null or non-ThemeBean extra makes this cast throw. The catch then leaves themeBean
            // null and the three default titles in place.
            themeBean = serializableExtra as ThemeBean
            tabTitles.clear()
            // Each title is a list size (or a fallback when the list is null) followed by a
            // suffix, so a theme with 5 wallpapers gets a first title starting with "5".
            tabTitles.add("${themeBean?.wps?.size?: StringCrypto.decrypt("")}${StringCrypto.decrypt("")}")
            tabTitles.add("${themeBean?.apps?.size?: StringCrypto.decrypt("")}${StringCrypto.decrypt("")}")
            tabTitles.add("${themeBean?.widgets?.size?: StringCrypto.decrypt("")}${StringCrypto.decrypt("")}")
        } catch (e: Exception) {

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for request code 100 posts the event, whatever its resultCode, so EventBus
        // subscribers can reload.
        if (requestCode == 100){
            EventBus.getDefault().post(RefreshEvent())
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including each return from another screen, so one visit can record
        // the event several times.
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildParams(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                action = StringCrypto.decrypt("")
            )
        )
    }


}
