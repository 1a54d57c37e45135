/*
 * Shows a bottom popup listing installed apps in a four-column grid, where the user toggles apps
 * and confirms. onCreate builds the grid, adapter and click handlers, then starts loading.
 * fetchAppData reads installed apps on a background executor, marks those already saved in
 * TextLockManager, and posts the list to the main thread, which hides the progress overlay and
 * fills the adapter. Selection lives in each AppInfoBean's select flag: item clicks toggle it and
 * confirm reads it back.
 */
package com.dalritro.pipi.wallpaper.lock.dialog

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.expand.executeCached
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager
import unnamed.EmptyView
import unnamed.StringCrypto
import com.chad.library.adapter.base.module.LoadMoreModule
import java.util.ArrayList

class TextLockSelectAppDialog(context: Context,tag:PageTag, vl: (ArrayList<AppInfoBean>) -> Unit) : BaseBottomPopupView(context){

    var mContext = context
    val pageTag : PageTag = tag
    /**
     * Receives only the selected apps on confirm. It is never called when the popup is closed.
     */
    val listener: (ArrayList<AppInfoBean>) -> Unit = vl
    private val adapter = SelectAppAdapter()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_text_lock_select_app
    }

    /**
     * The adapter is attached and handlers bound before showAppList, so the list fills an already
     * wired grid.
     */
    override fun onCreate() {
        setupRecyclerView()
        setupAdapter()
        bindListeners()
        showAppList()
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.appListRecyclerView).apply {
            layoutManager = GridLayoutManager(mContext.applicationContext, 4)
            adapter = this@TextLockSelectAppDialog.adapter
        }
    }

    private fun setupAdapter() {
        // The load-more footer is an EmptyView carrying the hint text, and load-more is requested
        // 20 items before the list end.
        adapter.loadMoreModule.loadMoreView = EmptyView( mContext.applicationContext, getNoLoadMoreHint() )
        adapter.loadMoreModule.preLoadNumber = 20
    }

    private fun bindListeners() {
        findViewById<ImageView>(R.id.close).setOnClickListener { onDismiss() }
        findViewById<TextView>(R.id.confirm).setOnClickListener {
            // filter keeps adapter order. If nothing is selected, listener still runs with an
            // empty list.
            val selectedAppList = adapter.data.filter { it.select }
            listener(selectedAppList as ArrayList<AppInfoBean>)
            onDismiss()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val appInfo = adapter.data[position]
            // Flips the flag on the bean in place and rebinds only that row, where convert copies
            // it into the checkbox.
            appInfo.select = !appInfo.select
            adapter.notifyItemChanged(position)
        }
    }

    private fun showAppList() {
        // The overlay stays visible until the background fetch posts its result back.
        findViewById<ConstraintLayout>(R.id.clProgress).visibility = View.VISIBLE
        fetchAppData { selectList ->
            findViewById<ConstraintLayout>(R.id.clProgress).visibility = View.GONE
            adapter.setList(selectList)
        }
    }

    fun fetchAppData(vl: (List<AppInfoBean>) -> Unit) {
        // The installed-app query and preselection run off the main thread. Only the callback,
        // which touches views, is posted back.
        executeCached {
            var appList = ShortcutsManager.getInstalledApps(mContext.applicationContext)
            markPreselected(appList)
            postToMain { vl(appList) }
        }
    }

    private fun markPreselected(list: List<AppInfoBean>) {
        val selectPackageNameList = mutableListOf<String>()

        // For LOCK_SETTING_PARAMETER, saved names come from getPackageList. Otherwise they come
        // from each getAppInfoList entry's packageName, and a null list preselects nothing.
        if(PageTag.LOCK_SETTING_PARAMETER == this@TextLockSelectAppDialog.pageTag){
            TextLockManager.getPackageList().forEach {
                selectPackageNameList.add(it)
            }
        }else{
            TextLockManager.getAppInfoList()?.forEach {
                selectPackageNameList.add(it.packageName)
            }
        }


        // With no saved names, no bean is touched, so select keeps whatever getInstalledApps set.
        if(selectPackageNameList.size <= 0) return
        list.forEach {
            // Example: with saved names [a, b], only the app whose packageName is b or a gets
            // select set. A flag is never cleared here.
            if(selectPackageNameList.contains(it.packageName)){
                it.select = true
            }
        }
    }

    private fun getNoLoadMoreHint(): String = StringCrypto.decode("")

    inner class SelectAppAdapter : BaseQuickAdapter<AppInfoBean, BaseViewHolder>(R.layout.dialog_text_lock_select_app_item) , LoadMoreModule {

        // Runs for every bound row, so recycled rows always show the bean's current select state.
        override fun convert(holder: BaseViewHolder, item: AppInfoBean) {
            holder.itemView.findViewById<ImageView>(R.id.appIconImage).setImageDrawable(item.icon)
            holder.itemView.findViewById<TextView>(R.id.appName).text = item.label
            holder.itemView.findViewById<CheckBox>(R.id.selectedCheckBox).isChecked = item.select
        }

    }


}
