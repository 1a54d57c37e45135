/*
 * Shows a bottom popup listing the device's installed apps so one can be picked, with a search box
 * and a letter index for jumping through the list. Apps are read on a worker thread, turned into
 * beans keyed by the upper-case first letter of the pinyin of their label, then handed to the UI
 * thread, which sorts them, marks where each letter group starts and fills the adapter. Typing
 * filters the full list by name, and the letter index scrolls to the first shown item with that
 * key. Picking an app not already chosen closes the popup and reports it, together with the
 * constructor's layoutPosition, to the listener.
 */
package com.dalritro.pipi.wallpaper.theme.shortcuts.customize

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.github.stuxuhai.jpinyin.PinyinFormat
import com.github.stuxuhai.jpinyin.PinyinHelper
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager
import com.dalritro.pipi.wallpaper.theme.shortcuts.customize.view.FastIndexView
import java.util.Collections
import java.util.regex.Pattern
import unnamed.EventTracker
import unnamed.StringCrypto

/**
 * Package names in beenSelectedApp are compared with each installed app's package name to mark
 * apps that cannot be picked again; layoutPosition is passed back unchanged to the listener.
 */
class CustomizeQuickAppChooseDlalog(
    val activity: Activity,
    val layoutPosition: Int,
    val beenSelectedApp: ArrayList<String>,
    val listener: OnAppSelectedListener
) : BaseBottomPopupView(activity) {
    private val adapter: CustomizeQuickAppChooseAdapter = CustomizeQuickAppChooseAdapter()
    /**
     * Reused buffer for search results; it is cleared and refilled on each non-empty query and
     * then given to the adapter.
     */
    private val filteredApps: ArrayList<CustomizeQuickBean> = ArrayList()
    /**
     * Full sorted app list; it is written only inside the UI-thread block of loadInstalledApps and
     * read by the filter and by updateAdapter.
     */
    private val allApps: ArrayList<CustomizeQuickBean> = ArrayList()

    interface OnAppSelectedListener {
        // index is the dialog's layoutPosition, not the position of the clicked row.
        fun onAppSelected(index: Int, selectedApp: CustomizeQuickBean)
    }

    override fun onCreate() {
        super.onCreate()
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildParams(StringCrypto.decode(""), StringCrypto.decode(""), event = StringCrypto.decode(""))
        )
        // The worker thread posts its result with runOnUiThread, so that block runs only after
        // this onCreate returns, by which time the listeners and the RecyclerView adapter are set
        // up.
        startLoadingApps()
        bindListeners()
        setupRecyclerView()
    }

    private fun startLoadingApps() {
        Thread { loadInstalledApps() }.start()
    }

    /**
     * Runs off the UI thread, so it builds a local list and touches no view or shared field until
     * the posted block.
     */
    private fun loadInstalledApps() {
        val appBeans = ShortcutsManager.getInstalledApps(activity)
        val loadedApps = ArrayList<CustomizeQuickBean>()
        for (appBean in appBeans) {
            val pingYinApp = CustomizeQuickBean()
            pingYinApp.appIcon = appBean.icon
            pingYinApp.appName = appBean.label
            pingYinApp.appPackName = appBean.packageName
            pingYinApp.themeAppName = appBean.label
            if (beenSelectedApp.contains(appBean.packageName)) {
                pingYinApp.beenSelected = true
            }
            // Only the first character of the label is converted to toneless pinyin, because only
            // its first letter is kept as the index key.
            val pingYin = PinyinHelper.convertToPinyinString(appBean.label.substring(0, 1), "", PinyinFormat.WITHOUT_TONE)
            val firstLetter = pingYin.substring(0, 1).toUpperCase()
            // Initials matching the pattern are grouped under a shared index key
            if (matchesIndexPattern(firstLetter)) {
                pingYinApp.pingYin = StringCrypto.decode("")
            } else {
                pingYinApp.pingYin = firstLetter
            }
            loadedApps.add(pingYinApp)
        }
        // allApps changes only on the UI thread, where the search filter reads it
        activity.runOnUiThread {
            allApps.addAll(loadedApps)
            markFirstPingYinItems()
            updateAdapter()
        }
    }

    // Sorts by initial and flags the first entry of each initial group
    private fun markFirstPingYinItems() {
        // compareValues orders by the key and puts a null key before non-null ones; the group
        // flags below depend on equal keys being next to each other after this sort.
        Collections.sort(allApps, object : Comparator<CustomizeQuickBean> {
            override fun compare(o1: CustomizeQuickBean, o2: CustomizeQuickBean): Int {
                return compareValues(o1.pingYin, o2.pingYin)
            }
        })
        // Example with sorted keys A, A, B: i=0 flags item 0 and sees A equal to A, i=1 sees A
        // differ from B and flags item 2, so items 0 and 2 start groups.
        if (allApps.size >= 2) {
            for (i in 0 until allApps.size - 1) {
                val next: Int = i + 1
                if (i == 0) {
                    allApps[i].firstPingYin = true
                }
                if (allApps[i].pingYin != allApps[next].pingYin) {
                    allApps[next].firstPingYin = true
                }
            }
        } else if (allApps.size == 1) {
            allApps[0].firstPingYin = true
        }
    }

    /**
     * Posting is needed only when called from another thread; on the UI thread runOnUiThread runs
     * the block at once.
     */
    private fun updateAdapterOnUiThread() {
        activity.runOnUiThread { updateAdapter() }
    }

    /**
     * Always shows the full list, which is how clearing the search box restores every app.
     */
    private fun updateAdapter() {
        adapter.setList(allApps)
        adapter.notifyDataSetChanged()
    }

    private fun bindListeners() {
        findViewById<ImageView>(R.id.chooseAppClose).setOnClickListener { v ->
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildParams(StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""))
            )
            dismiss()
        }
        findViewById<EditText>(R.id.chooseAppEditText).setOnClickListener { v ->
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildParams(StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""))
            )
        }
        findViewById<EditText>(R.id.chooseAppEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Filters again on every edit, reading the box's current text rather than the
                // changed range.
                refreshFilteredApps()
            }
            override fun afterTextChanged(editable: Editable?) {}
        })
        // Rows flagged beenSelected only show a toast; other rows are tracked, the popup is
        // dismissed and then the listener is told, in that order.
        adapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            val selectedApp: CustomizeQuickBean = adapter.data[position] as CustomizeQuickBean
            if (selectedApp.beenSelected) {
                ToastUtils.showShort(StringCrypto.decode(""))
            } else {
                EventTracker.track(
                    StringCrypto.decode(""),
                    EventTracker.buildParams(
                        StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""),
                        selectedApp.appName.toString()
                    )
                )
                dismiss()
                listener.onAppSelected(layoutPosition, selectedApp)
            }
        })
        // Searches adapter.data, so while a search is active only matching rows can be reached;
        // the first row whose key equals the letter is scrolled to, and a letter with no row does
        // nothing.
        findViewById<FastIndexView>(R.id.chooseAppFastIndexView).setListener(FastIndexView.OnLetterChangeListener { letter ->
            for (i in 0 until adapter.data.size) {
                if (adapter.data[i].pingYin == letter) {
                    // SNAP_TO_START puts the target row at the top of the list instead of only
                    // scrolling far enough to show it.
                    val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {
                        override fun getVerticalSnapPreference(): Int {
                            return SNAP_TO_START
                        }
                    }
                    smoothScroller.targetPosition = i
                    findViewById<RecyclerView>(R.id.chooseAppRecyclerView).layoutManager!!.startSmoothScroll(smoothScroller)
                    break
                }
            }
        })
    }

    private fun refreshFilteredApps() {
        activity.runOnUiThread { filterApps() }
    }

    private fun filterApps() {
        val content = findViewById<EditText>(R.id.chooseAppEditText).text
        // Before the worker thread has delivered, allApps is empty and typing changes nothing.
        if (allApps.size > 0) {
            if (TextUtils.isEmpty(content)) {
                updateAdapterOnUiThread()
                return
            }
            filteredApps.clear()
            for (pingYinApp in allApps) {
                // The false argument makes the match case-sensitive, and it looks for the query
                // anywhere in the app name.
                if (pingYinApp!!.appName!!.contains(content, false)) {
                    filteredApps.add(pingYinApp)
                }
            }
            // Searches with and without results are tracked as separate events, each with the
            // query text.
            if (filteredApps.size > 0) {
                EventTracker.track(
                    StringCrypto.decode(""),
                    EventTracker.buildParams(
                        StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""),
                        content.toString()
                    )
                )
            } else {
                EventTracker.track(
                    StringCrypto.decode(""),
                    EventTracker.buildParams(
                        StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""),
                        content.toString()
                    )
                )
            }
            adapter.setList(filteredApps)
            adapter.notifyDataSetChanged()
        }
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.chooseAppRecyclerView).setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false))
        findViewById<RecyclerView>(R.id.chooseAppRecyclerView).setAdapter(adapter)
    }

    private fun matchesIndexPattern(str: String): Boolean {
        // A new pattern is compiled on every call, once per installed app during loading.
        return Pattern.compile(StringCrypto.decode("")).matcher(str).matches()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_customize_quick_choose_app
    }
}
