/*
 * Bottom popup that lists installed apps plus the caller's current quick-start apps, sorted by the
 * pinyin initial of each name, with a search box and a letter index bar, and hands the tapped app
 * to a listener. Loading runs on a worker thread that builds a map keyed by package name, with
 * entries from curAppList replacing installed ones. The result then goes back to the UI thread,
 * which fills allApps, sorts it, flags where each letter group starts and gives it to the adapter.
 * Typing filters allApps by name into filteredApps, and index taps smooth-scroll to the first item
 * with that letter. curAppList has to be set before the worker thread reads it.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.stuxuhai.jpinyin.PinyinFormat
import com.github.stuxuhai.jpinyin.PinyinHelper
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager
import com.dalritro.pipi.wallpaper.theme.shortcuts.customize.CustomizeQuickAppChooseAdapter
import com.dalritro.pipi.wallpaper.theme.shortcuts.customize.CustomizeQuickBean
import com.dalritro.pipi.wallpaper.theme.shortcuts.customize.view.FastIndexView
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import java.util.Collections
import java.util.Locale
import java.util.regex.Pattern
import unnamed.StringCrypto

class AppSelect4QuickStartDialog(activity: Activity) : BaseBottomPopupView(activity) {
    private val appAdapter: CustomizeQuickAppChooseAdapter =
        CustomizeQuickAppChooseAdapter()
    /**
     * Search results, rebuilt on each non-empty query; the adapter shows this list while a query
     * is active.
     */
    private val filteredApps = ArrayList<CustomizeQuickBean>()
    /**
     * Full sorted list, filled on the UI thread once loading ends; each entry carries pingYin and
     * firstPingYin.
     */
    private val allApps = ArrayList<CustomizeQuickBean>()
    /**
     * Called before the dialog dismisses itself on an item tap; if null, the tap only dismisses.
     */
    var listener: OnAppSelectListener? = null
    /**
     * Quick-start apps merged into the list; each one replaces the installed app with the same
     * package name.
     */
    var curAppList: ArrayList<QuickStartAppBean>? = null
    var activity:Activity

    init {
        this.activity=activity
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_customize_quick_choose_app
    }

    /**
     * The load result is posted back from a worker thread, so it arrives after the listeners and
     * RecyclerView below are set up.
     */
    override fun onCreateContent() {
        super.onCreateContent()
        loadApps()
        setupListeners()
        initRecyclerView()
    }

    private fun loadApps() {
        // Reading appList queries installed apps and drawables here, off the main thread; allApps
        // is only touched inside runOnUiThread.
        Thread {
            //查询所有系统应用
            val apps = appList
            activity.runOnUiThread {
                allApps.addAll(apps)
                // Sorting and flagging must finish before refreshAdapter so the group headers
                // match the displayed order.
                sortAndMarkFirstLetters()
                refreshAdapter(this)
            }
        }.start()
    }

    private fun setupListeners() {
        findViewById<ImageView>(R.id.chooseAppClose).setOnClickListener { onCloseClick(this, it) }
        findViewById<EditText>(R.id.chooseAppEditText).setOnClickListener { view -> onEditTextClick(view) }
        findViewById<EditText>(R.id.chooseAppEditText).addTextChangedListener(object:
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Each text change reruns the filter over the whole allApps list.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                postFilter()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        appAdapter.setOnItemClickListener { adapter, view, position ->
            onAppItemClick(
                this, adapter, view, position
            )
        }
        // The index bar passes a letter string that scrollToLetter compares with each item's
        // pingYin.
        findViewById<FastIndexView>(R.id.chooseAppFastIndexView).setListener { str -> scrollToLetter(this, str) }
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.chooseAppRecyclerView).layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.chooseAppRecyclerView).adapter = appAdapter
    }

    /**
     * 筛选app
     */
    private val appList:ArrayList<CustomizeQuickBean> get() {

        // Each read builds a fresh map, so the installed-app query runs every time appList is
        // read.
        val appMap = systemAppMap

        //ipdate cur apps
        addCurAppsTo(appMap)

        //get result
        return ArrayList(appMap.values)
    }

    // 获取系统默认的APP
    private val systemAppMap: HashMap<String, CustomizeQuickBean>
        get() {
            val appMap = HashMap<String, CustomizeQuickBean>()
            val infoList = ShortcutsManager.getInstalledApps(activity)
            // Keyed by package name, so two entries with the same package collapse to whichever
            // comes later.
            for (info in infoList) {
                //只取有包名的
                val customizeThemeBean = CustomizeQuickBean()
                customizeThemeBean.appIcon = info.icon
                customizeThemeBean.appName = info.label
                customizeThemeBean.appPackName = info.packageName
                customizeThemeBean.themeAppName = info.label
                customizeThemeBean.pingYin = toPinyinInitial(info.label)
                // Entries with a null or empty package name are dropped.
                if (!TextUtils.isEmpty(customizeThemeBean.appPackName)) {
                    appMap[customizeThemeBean.appPackName!!] = customizeThemeBean
                }
            }
            return appMap
        }

    // 取首字拼音的首字母（大写）
    private fun toPinyinInitial(str: String): String {
        // Only the first character is converted, e.g. a label starting with 微 gives "wei", and one
        // starting with "c" stays "c"; the label must be non-empty or substring throws.
        var pingYin =
            PinyinHelper.convertToPinyinString(str.substring(0, 1), "", PinyinFormat.WITHOUT_TONE)
        // Keeps one letter and uppercases it, so "wei" becomes "W" and "c" becomes "C".
        pingYin = pingYin.substring(0, 1).uppercase(Locale.getDefault())
        // An initial matching the pattern in matchesPattern is replaced by a fixed decoded string,
        // which puts those apps under one shared index key.
        if (matchesPattern(pingYin)) {
            pingYin = StringCrypto.decode("")
        }
        return pingYin
    }

    //添加当前已经选中的App
    private fun addCurAppsTo(appMap: HashMap<String, CustomizeQuickBean>) {
        if (curAppList != null) {
            for (bean in curAppList!!) {
                val customizeThemeBean = CustomizeQuickBean()
                // The icon comes from the bean's resource id; themeAppName is left unset here,
                // unlike system entries.
                customizeThemeBean.appIcon = ContextCompat.getDrawable(context, bean.resId)
                customizeThemeBean.appName = bean.appName
                customizeThemeBean.appPackName = bean.appPackName
                customizeThemeBean.pingYin = toPinyinInitial(bean.appName)
                if (!TextUtils.isEmpty(customizeThemeBean.appPackName)) {
                    // Runs after systemAppMap is built, so this entry overwrites the installed app
                    // with the same package.
                    appMap[customizeThemeBean.appPackName!!] = customizeThemeBean
                }
            }
        }
    }

    private fun sortAndMarkFirstLetters() {
        Collections.sort(allApps, object : Comparator<CustomizeQuickBean> {
            override fun compare(o1: CustomizeQuickBean, o2: CustomizeQuickBean): Int {
                // compareValues orders by the pingYin string and puts null first.
                return compareValues(o1.pingYin, o2.pingYin)
            }
        })
        // Flags index 0 and every item whose letter differs from the one before it, e.g. A, A, B
        // flags positions 0 and 2. Flags are only set to true, never cleared.
        if (allApps.size > 1) {
            for (i in 0..allApps.size - 2) {
                if (i == 0) {
                    allApps[i].firstPingYin = true
                }
                if (allApps[i].pingYin != allApps[i + 1].pingYin) {
                    allApps[i + 1].firstPingYin = true
                }
            }
        } else if (allApps.size == 1) {
            allApps[0].firstPingYin = true
        }
    }

    private fun notifyAdapterOnUiThread() {
        activity.runOnUiThread { refreshAdapter(this) }
    }

    private fun refreshAdapter(dialog: AppSelect4QuickStartDialog) {
        // The adapter is given the allApps list itself, not a copy made here.
        dialog.appAdapter!!.setNewData(dialog.allApps)
        dialog.appAdapter!!.notifyDataSetChanged()
    }

    interface OnAppSelectListener {
        fun onAppSelected(position: Int, info: CustomizeQuickBean)
    }

    private fun onCloseClick(customizeQuickBeanAppSelectDialog: AppSelect4QuickStartDialog, view: View) {
        customizeQuickBeanAppSelectDialog.dismiss()
    }

    private fun onEditTextClick(view: View) {}

    private fun postFilter() {
        // Posted even though TextWatcher callbacks run on the UI thread, so the filter runs after
        // the current text-change callback returns.
        activity.runOnUiThread { applyFilter(this) }
    }

    private fun applyFilter(dialog: AppSelect4QuickStartDialog) {
        val searchText = dialog.findViewById<EditText>(R.id.chooseAppEditText).text
        // Nothing is filtered until loading has filled allApps.
        if (dialog.allApps.size <= 0) return
        if (TextUtils.isEmpty(searchText)) {
            // An empty query brings back the full list.
            dialog.notifyAdapterOnUiThread()
        } else {
            dialog.filteredApps.clear()
            for (info in dialog.allApps) {
                // Case-sensitive substring match on appName only, e.g. "Ma" matches "Maps" but not
                // "maps", and pinyin is not searched.
                if (info.appName?.contains(searchText) == true) {
                    dialog.filteredApps.add(info)
                }
            }
            dialog.appAdapter!!.setNewData(dialog.filteredApps)
            dialog.appAdapter!!.notifyDataSetChanged()
        }
    }

    private fun matchesPattern(filterStr: String): Boolean {
        // The pattern is compiled again on every call.
        val p = Pattern.compile(StringCrypto.decode(""))
        val m = p.matcher(filterStr)
        return m.matches()
    }

    private fun onAppItemClick(
        customizeQuickBeanAppSelectDialog: AppSelect4QuickStartDialog,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Position indexes the adapter's current data, so while searching it points into
        // filteredApps, and the listener receives that position.
        val appInfo = adapter.data[position] as CustomizeQuickBean
        if (customizeQuickBeanAppSelectDialog.listener != null) {
            customizeQuickBeanAppSelectDialog.listener!!.onAppSelected(position, appInfo)
        }
        customizeQuickBeanAppSelectDialog.dismiss()
    }

    private fun scrollToLetter(customizeQuickBeanAppSelectDialog: AppSelect4QuickStartDialog, letter: String) {
        // Searches the adapter's current data, so during a search only filtered items can be
        // reached; break stops at the first match.
        for ((index, `object`) in customizeQuickBeanAppSelectDialog.appAdapter!!.data.withIndex()) {
            if (`object`.pingYin.equals(letter)) {
                val mscroller       = object : LinearSmoothScroller(context) {
                    // 滚动到目标项时使其贴靠顶部
                    protected override fun getVerticalSnapPreference(): Int {
                        // Aligns the target item with the top of the list instead of the nearest
                        // edge.
                        return SNAP_TO_START
                    }
                }
                mscroller.setTargetPosition(index)
                val layoutManager: RecyclerView.LayoutManager? =
                    customizeQuickBeanAppSelectDialog.findViewById<RecyclerView>(R.id.chooseAppRecyclerView).getLayoutManager()
                // With no layout manager, or no item matching the letter, nothing scrolls.
                layoutManager?.startSmoothScroll(mscroller)
                break
            }
        }
    }
}
