/*
 * Builds a tabbed screen of widget categories. lazyLoad asks the presenter to load widgets, and
 * the presenter reports back through bindWidgetList. That method creates one
 * WidgetCategoryFragment per category that has matching widget info, hands them to the shared
 * ViewPager2 adapter and attaches a TabLayoutMediator with custom tab views. initData has to wire
 * the adapter to the pager before data arrives. currentPosition and isVisibleToUser decide when a
 * settled swipe or a re-show calls refreshCurrentFragment, and an EventBus subscription shows a
 * guide dialog when a widget is saved.
 */
package com.dalritro.pipi.wallpaper.widget_new.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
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
import com.dalritro.pipi.wallpaper.widget.bean.WidgetListDto
import com.dalritro.pipi.wallpaper.widget_new.act.MyAppWidgetAct
import com.dalritro.pipi.wallpaper.widget_new.dialog.SaveWidgetSuccessAndGuideDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityLauncher
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.WidgetCategoryView
import unnamed.WidgetPresenter
import unnamed.WidgetSavedEvent

class WidgetFragment : BaseFragment(), WidgetCategoryView {

    // 当前显示的 fragment的 position，用于实现切换后刷新已变化的 fragment
    private var currentPosition: Int = -1

    /**
     * Created on first access, which registers this fragment as the presenter's listener so that
     * results come back to bindWidgetList or onLoadFailed.
     */
    private val presenter by lazy {
        WidgetPresenter().apply {
            registerRemoteListener(this@WidgetFragment)
        }
    }

    private val adapter by lazy {
        ViewPagerFragmentAdapter(this)
    }

    override fun bindWidgetList(data: WidgetListDto) {
        val fragments = mutableListOf<Fragment>()
        val titles = mutableListOf<String>()
        // A category with no matching entry in widgetInfoList is skipped, so there can be fewer
        // tabs than categories; for example, three categories with info for only two of them give
        // two tabs.
        data.widgetCategoryList?.forEach { category ->
            val info = data.widgetInfoList?.find { info -> info.categoryCode == category.categoryCode } ?: return@forEach
            val fragment = WidgetCategoryFragment().apply {
                setCategoryCode(category.categoryCode ?: "")
                setSourcePage(category.categoryName ?: "")
                showWidgets(info.widgetList ?: arrayListOf())
            }
            fragments.add(fragment)
            titles.add(category.categoryName ?: "")
        }

        // When no category matched, nothing changes and the pager keeps whatever fragments it
        // already had.
        if (fragments.isEmpty() || titles.isEmpty()) {
            return
        }

        adapter.setFragments(fragments).notifyDataSetChanged()

        // Titles and fragments are filled in the same loop, so title n labels fragment n.
        TabLayoutMediator(
            requireView().findViewById(R.id.tbCategory),
            requireView().findViewById(R.id.vpCategory)
        ) { tab, position ->
            if (position >= titles.size) {
                return@TabLayoutMediator
            }
            tab.customView = LayoutInflater.from(context).inflate(R.layout.tab_item_common, null)?.apply {
                val tvTabItem: TextView? = findViewById(R.id.tvTabItem)
                tvTabItem?.text = titles[position]
                tag = position

                // Only the first tab gets the selected styling when it is created; styling on
                // later selections comes from the listener set up in initData.
                if (position == 0){
                    findViewById<TextView>(R.id.tvTabItem)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
                }
            }
        }.apply {
            attach()
        }

        // This is -1 when the category list is null or when no category has checkStatus 1.
        val selectedPos = data.widgetCategoryList?.indexOfFirst {
            it.checkStatus == 1
        } ?: -1
        // Posted so the jump happens after the pager has taken in the adapter change.
        // currentPosition is set here as well, so the page-change callback does not treat this
        // jump as a user switch.
        requireView().findViewById<ViewPager2>(R.id.vpCategory).post {
            requireView().findViewById<ViewPager2>(R.id.vpCategory).setCurrentItem(selectedPos, false)
            currentPosition = selectedPos
        }
    }

    /**
     * Only onHiddenChanged sets this, so it stays false until the fragment has been hidden and
     * shown at least once.
     */
    private var isVisibleToUser = false;

    override fun lazyLoad() {
        super.lazyLoad()

         presenter.loadWidgets()
    }

    override fun initData() {
        super.initData()
        val viewPage = requireView().findViewById<ViewPager2>(R.id.vpCategory)
        viewPage.adapter = adapter
        // Keeps up to two pages on each side of the current page alive.
        viewPage.offscreenPageLimit = 2

        requireView().findViewById<TextView>(R.id.tvMyWidget).setOnClickListener {
            EventTracker.track(StringCrypto.decode(""), EventTracker.buildEvent(StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""))
            )
            MyAppWidgetAct.launcher.start(requireContext())
        }

        requireView().findViewById<TextView>(R.id.tvGuide).setOnClickListener {
            EventTracker.track(StringCrypto.decode(""), EventTracker.buildEvent(StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""))
            )
            ActivityLauncher.open(requireContext())
        }

        // Switches the custom tab views made in bindWidgetList between selected styling (black
        // text, indicator visible) and unselected styling (decoded color, indicator invisible but
        // still taking up space).
        requireView().findViewById<MinAbleTabLayout>(R.id.tbCategory).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView ?: return
                val textView = tab.customView!!.findViewById<TextView>(R.id.tvTabItem)
                textView?.setTextColor(ContextCompat.getColor(requireContext(),R.color.black))
                tab.customView!!.findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView ?: return
                tab.customView?.let { view ->
                    val textView = view.findViewById<TextView>(R.id.tvTabItem)
                    textView?.setTextColor(Color.parseColor(StringCrypto.decode("")))
                    view.findViewById<ImageView>(R.id.imgTabItem).visibility = View.INVISIBLE
                }
            }

        })

        // Acts only when scrolling settles on a page other than currentPosition. For example, a
        // swipe from 0 to 1 refreshes page 1 if the fragment is visible and then records 1, so a
        // later idle state on page 1 does nothing.
        viewPage.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    if (viewPage.currentItem != currentPosition) {
                        if (isVisibleToUser) {
                            refreshCurrentFragment()
                        }
                        currentPosition = viewPage.currentItem
                    }
                }
            }
        })


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId() = R.layout.fragment_widget_list

    /**
     * Showing the fragment again refreshes the current page immediately.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            isVisibleToUser = false
        } else {
            isVisibleToUser = true
            refreshCurrentFragment()
        }
    }

    /**
     * Gets the fragment for the current item through adapter.createFragment and calls initViews on
     * it. It returns early when the view is gone or the index is past the adapter's count, and it
     * logs any exception instead of throwing it.
     */
    private fun refreshCurrentFragment() {
        try {
            view?.findViewById<ViewPager2>(R.id.vpCategory) ?: return
            val vp2 = requireView().findViewById<ViewPager2>(R.id.vpCategory)
            if (vp2.currentItem >= adapter.itemCount) return
            val fragment = adapter.createFragment(vp2.currentItem) as? WidgetCategoryFragment ?: return
            fragment.initViews()
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Delivered on the main thread because showSaveWidgetDialog builds and shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: WidgetSavedEvent) {
        showSaveWidgetDialog(messageEvent)
    }

    private fun showSaveWidgetDialog(messageEvent: WidgetSavedEvent) {
        // Once the guide has been shown, later saves produce neither a dialog nor a tracking
        // event.
        if (SaveWidgetSuccessAndGuideDialog.guideFlags.isGuideShown()) {
            return
        }
        EventTracker.track(StringCrypto.decode(""), EventTracker.buildEvent(StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), appwidgetId = messageEvent.widgetId, resourceId = messageEvent.resourceId))
        val popupBuilder = DialogBuilder.PopupBuilder(requireContext())
        popupBuilder.setContent(SaveWidgetSuccessAndGuideDialog(requireContext(), messageEvent))
            .show()
    }

    override fun initViewsOnce() {
        super.initViewsOnce()
        // Paired with the unregister in onDestroy, so the subscription follows the fragment's
        // lifetime rather than its view's.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Load failures are ignored and the current tabs stay as they are.
     */
    override fun onLoadFailed(code: Int) {
    }
}
