/*
 * Shows a list of widgets in one of two page modes, loaded through a WidgetPresenter that calls
 * back into showWidgets. The fragment registers with EventBus in initViewsOnce and unregisters in
 * onDestroy; while registered, refresh events reload the list and pin events cancel a pending
 * timeout. Taps on rows and row buttons are handled by branches that check both the view and
 * pageType, leading to tracking, deletion, pinning, detail screens or adding a widget with
 * selectedCount. For a pin request, a delayed runnable on the main handler acts only if no
 * WidgetPinnedEvent cancels it within five seconds.
 */
package com.dalritro.pipi.wallpaper.widget_new.fragment

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.dialog.CustomDialog
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.adapter.MyWidgetAdapter
import com.dalritro.pipi.wallpaper.widget_new.utils.ItemExposureOnScrollListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityLauncher
import unnamed.Callback2
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.ImageWidgetHelper
import unnamed.LocalWidgetListener
import unnamed.RatioHelper
import unnamed.StringCrypto
import unnamed.WidgetRefreshEvent
import unnamed.WidgetPinnedEvent
import unnamed.WidgetInfo
import unnamed.WidgetPresenter

/**
 * Implements LocalWidgetListener so the presenter can push loaded widget lists back through
 * showWidgets.
 */
class MyWidgetFragment : BaseFragment(),
    LocalWidgetListener {
    /**
     * Page mode, compared against TYPE_MINE and TYPE_LIBRARY; a value matching neither makes every
     * click branch below do nothing.
     */
    private var pageType: String = StringCrypto.decrypt("")
    /**
     * Read when the adapter is first created and on every load, reload and tracking call, so it
     * should be set before the fragment first uses the adapter.
     */
    var sourceTag: String = StringCrypto.decrypt("")
    /**
     * Created on first access, which registers this fragment as its listener, so the first
     * lazyLoad call is also what hooks up the showWidgets callback.
     */
    private val presenter: WidgetPresenter by lazy {
        WidgetPresenter().apply {
            registerLocalListener(this@MyWidgetFragment)
        }
    }

    /**
     * Starts an activity in a new task with the action and category built by StringCrypto, then
     * finishes the host activity so it does not stay behind it.
     */
    private fun goHome() {
        val intent = Intent(StringCrypto.decrypt(""))
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addCategory(StringCrypto.decrypt(""))
        startActivity(intent)
        requireActivity().finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The adapter keeps the sourceTag value seen at its first access; changing sourceTag
     * afterwards reaches the presenter and tracking but not the adapter.
     */
    private val adapter by lazy {
        MyWidgetAdapter(sourceTag)
    }
    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Posted with a 5000 ms delay after a pin request; it runs only if neither a WidgetPinnedEvent
     * nor onDestroyView removes it first, and then launches only when pageType matches the
     * decrypted value.
     */
    private val pinOverTimeRunnable by lazy {
        Runnable {
            if (pageType == StringCrypto.decrypt("")) {
                ActivityLauncher.launch(requireContext())
            }
        }
    }

    /**
     * Drops the pending pin timeout so it cannot call requireContext after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mainHandler.removeCallbacks(pinOverTimeRunnable)
    }

    /**
     * A pin confirmation arriving within the five seconds cancels the timeout, so the fallback
     * launch is skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(widgetEvent: WidgetPinnedEvent) {
        mainHandler.removeCallbacks(pinOverTimeRunnable)
    }

    override fun initViewsOnce() {
        EventBus.getDefault().register(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_my_widget
    }

    /**
     * In TYPE_MINE one extra entry is appended to the caller's list before display, so that mode
     * never reaches the empty state; only the other mode can show llEmpty.
     */
    override fun showWidgets(data: ArrayList<WidgetInfo>) {
        if (pageType == TYPE_MINE) {
            data.add(WidgetInfo(key = StringCrypto.decrypt(""), name = StringCrypto.decrypt("")))
        }
        if (data.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llEmpty).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rvWidget).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llEmpty).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rvWidget).visibility = View.VISIBLE
        }
        // The adapter gets the same list object, including the appended entry.
        adapter.setList(data)
    }

    /**
     * Chooses the presenter call by mode; results come back asynchronously or not through
     * showWidgets, not as a return value.
     */
    override fun lazyLoad() {
        if (pageType == TYPE_MINE) {
            presenter.loadByPage(sourceTag)
        } else {
            presenter.loadWidgetsFor(sourceTag)
        }
    }

    /**
     * Reloads only when RatioHelper matches the event to this fragment's sourceTag, so fragments
     * for other tags ignore the refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(baseEvent: WidgetRefreshEvent) {
        if (RatioHelper.isSameRatio(baseEvent, sourceTag)) {
            lazyLoad()
        }
    }

    /**
     * Switches the mode after creation; the exposure scroll listener in loadDataOnce is attached
     * only if pageType is already TYPE_MINE when that method runs.
     */
    fun enterEditMode() {
        pageType = TYPE_MINE
        adapter.setEditMode(true)
    }

    /**
     * Zero keeps item taps in TYPE_MINE inert; a non-zero value is passed to
     * NewAppWidgetManager.addWidget.
     */
    var selectedCount = 0

    /**
     * The layout manager and adapter are attached here, while click listeners are attached in
     * loadDataOnce.
     */
    override fun initListeners() {
        super.initListeners()
        requireView().findViewById<RecyclerView>(R.id.rvWidget).layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        requireView().findViewById<RecyclerView>(R.id.rvWidget).adapter = adapter
    }

    override fun loadDataOnce() {
        // The adapter delivers child clicks only for views registered here, so a new row button
        // needs its id added before its branch below can fire.
        adapter.addChildClickViewIds(R.id.tvInstallation, R.id.ivDelete, R.id.tvWatchMore)

        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val data = adapter.data
                // Rows that are not WidgetInfo are ignored rather than causing a cast failure.
                val item = data[position] as? WidgetInfo ?: return
                when {
                    // Each branch needs both the view id and the mode; for example, tapping
                    // ivDelete in TYPE_MINE matches no branch and does nothing.
                    view.id == R.id.ivDelete && pageType == TYPE_LIBRARY -> {
                        //删除
                        EventTracker.trackEvent(
                            StringCrypto.decrypt(""),
                            EventTracker.buildEvent(StringCrypto.decrypt(""),
                                StringCrypto.decrypt(""),
                                StringCrypto.decrypt(""),
                                StringCrypto.decrypt(""),
                                widgetName = item.widgetName,
                                keyword = item.widgetKey))
                        // Deletion waits for the dialog callback; nothing is removed until the
                        // user answers.
                        DialogBuilder.PopupBuilder(requireContext())
                            .setDialog(CustomDialog(requireActivity(),
                                StringCrypto.decrypt(""),
                                StringCrypto.decrypt(""),
                                StringCrypto.decrypt(""),
                                StringCrypto.decrypt(""),
                                object : Callback2<Int> {
                                    override fun call(result: Int) {
                                        handleResult(result)
                                    }

                                    fun handleResult(result: Int) {
                                        // Result 0 deletes the item and reloads the list for
                                        // sourceTag; any other result is only tracked and the list
                                        // is left unchanged.
                                        if (result == 0) {
                                            EventTracker.trackEvent(
                                                StringCrypto.decrypt(""),
                                                EventTracker.buildEvent(StringCrypto.decrypt(""),
                                                    StringCrypto.decrypt(""),
                                                    StringCrypto.decrypt(""),
                                                    StringCrypto.decrypt(""),
                                                    widgetName = item.widgetName,
                                                    keyword = item.widgetKey))
                                            presenter.deleteAndReload(item, sourceTag)
                                        } else {
                                            EventTracker.trackEvent(
                                                StringCrypto.decrypt(""),
                                                EventTracker.buildEvent(StringCrypto.decrypt(""),
                                                    StringCrypto.decrypt(""),
                                                    StringCrypto.decrypt(""),
                                                    StringCrypto.decrypt(""),
                                                    widgetName = item.widgetName,
                                                    keyword = item.widgetKey))
                                        }
                                    }

                                }))
                            .show()
                    }
                    view.id == R.id.tvInstallation && pageType == TYPE_LIBRARY -> {
                        //安装
                        EventTracker.trackEvent(
                            StringCrypto.decrypt(""),
                            EventTracker.buildEvent(StringCrypto.decrypt(""),
                                StringCrypto.decrypt(""),
                                StringCrypto.decrypt(""),
                                StringCrypto.decrypt(""),
                                widgetName = item.widgetName,
                                keyword = item.widgetKey))
                        // Where pinning is supported, the request is sent and the timeout armed;
                        // otherwise ActivityLauncher is used straight away.
                        if (ImageWidgetHelper.isPinWidgetSupported()) {
                            NewAppWidgetManager.requestPinWidget(requireContext(), item)

                            // If the user does not confirm within 5000 ms, pinOverTimeRunnable
                            // runs; a second tap posts another copy, and removeCallbacks clears
                            // all of them.
                            mainHandler.postDelayed(pinOverTimeRunnable, 5000L)
                        } else {
                            ActivityLauncher.launch(requireContext())
                        }
                    }
                    view.id == R.id.tvWatchMore && pageType == TYPE_MINE -> {
                        //查看
                        EventTracker.trackEvent(
                            StringCrypto.decrypt(""),
                            EventTracker.buildEvent(StringCrypto.decrypt(""),
                                StringCrypto.decrypt(""),
                                StringCrypto.decrypt(""),
                                StringCrypto.decrypt("")))

                        // An existing MainActivity is brought forward with CLEAR_TOP, so the
                        // activities above it are closed; otherwise the app restarts from
                        // MyLauncherActivity.
                        if (MainActivity.isCreated) {
                            startActivity(Intent(requireContext(), MainActivity::class.java).apply {
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            })
                        } else {
                            startActivity(Intent(requireContext(), MyLauncherActivity::class.java).apply {
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            })
                        }
                    }
                }
            }
        })
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val data = adapter.data
                // True only in TYPE_MINE with a non-zero selectedCount; TYPE_LIBRARY always takes
                // the else branch.
                val isLibraryMode = if (pageType == TYPE_MINE) {
                    selectedCount != 0
                } else {
                    false
                }
                if (isLibraryMode) {
                    if (position >= data.size) return
                    val item = data[position] as? WidgetInfo ?: return
                    EventTracker.trackEvent(
                        StringCrypto.decrypt(""),
                        EventTracker.buildEvent(StringCrypto.decrypt(""),
                            StringCrypto.decrypt(""),
                            StringCrypto.decrypt(""),
                            StringCrypto.decrypt(""),
                            ratioId = RatioHelper.getRatioLabel(sourceTag),
                            keyword = item.widgetKey))
                    // Example: in TYPE_MINE with selectedCount 3, tapping row 0 adds that widget
                    // with 3, then goHome finishes the host activity.
                    NewAppWidgetManager.addWidget(requireContext(), item, selectedCount)
                    //跳转回桌面
                    goHome()
                } else {
                    // In TYPE_MINE with selectedCount 0 this check fails, so the tap does nothing.
                    if (pageType == TYPE_LIBRARY) {
                        if (position >= data.size) return
                        val item = data[position] as? WidgetInfo ?: return
                        EventTracker.trackEvent(
                            StringCrypto.decrypt(""),
                            EventTracker.buildEvent(StringCrypto.decrypt(""),
                                StringCrypto.decrypt(""),
                                StringCrypto.decrypt(""),
                                StringCrypto.decrypt(""),
                                keyword = item.widgetKey))
                        WidgetDetailAct.launchWithWidget(requireContext(), item)
                    }
                }
            }
        })
        // Tracking is limited to TYPE_LIBRARY, but the back action runs in both modes.
        requireView().findViewById<TextView>(R.id.tvGoToAdd).setOnClickListener {
            if (pageType == TYPE_LIBRARY) {
                EventTracker.trackEvent(
                    StringCrypto.decrypt(""),
                    EventTracker.buildEvent(StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                        ratioId = RatioHelper.getRatioLabel(sourceTag)))
            }
            requireActivity().onBackPressed()
        }

        // Exposure tracking is wired only for TYPE_MINE and only once, because loadDataOnce does
        // not run again on mode changes.
        if (pageType == TYPE_MINE) {
            requireView().findViewById<RecyclerView>(R.id.rvWidget).addOnScrollListener(object : ItemExposureOnScrollListener<Int>() {
                private fun exposeItem(itemPosition: Int, lastItemPosition: Int) {
                    // Guards against positions outside the current list, since the adapter data
                    // can be replaced by a reload.
                    if (itemPosition in 0 until adapter.data.size) {
                        val item = adapter.data[itemPosition]
                        EventTracker.trackEvent(
                            StringCrypto.decrypt(""),
                            EventTracker.buildEvent(StringCrypto.decrypt(""),
                                StringCrypto.decrypt(""),
                                StringCrypto.decrypt(""),
                                StringCrypto.decrypt(""),
                                ratioId = RatioHelper.getRatioLabel(sourceTag),
                                keyword = item.widgetKey))
                    }
                }

                // Lets the exposure helper cover every position in the current list.
                override fun getExposureLimit() = adapter.data.size

                // Returns whether a row counts for exposure plus its id; positions outside the
                // list give (false, null).
                override fun getItemExposure(position: Int): Pair<Boolean, Int?> {
                    if (position in 0 until adapter.data.size) {
                        val item = adapter.data[position]
                        // Rows whose key equals this decrypted value are left out of exposure
                        // tracking.
                        if (item.key == StringCrypto.decrypt("")) return Pair(false, null)
                        return Pair(true, item.id)
                    }
                    return Pair(false, null)
                }

                override fun onItemExposed(itemPosition: Int, lastItemPosition: Int) {
                    exposeItem(itemPosition, lastItemPosition)
                }
            })
        }
    }

    companion object {
        @JvmField
        val TYPE_MINE: String = StringCrypto.decrypt("")
        @JvmField
        val TYPE_LIBRARY: String = StringCrypto.decrypt("")
    }

    fun onTabSelected(pos: Int) {
    }
}
