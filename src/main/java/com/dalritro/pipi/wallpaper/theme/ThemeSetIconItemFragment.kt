/*
 * Shows a theme's apps in a four-column grid and lets the user tick only the apps whose package is
 * installed. On install, it loads each ticked app's icon from its url and hands the apps whose
 * icon arrived to ShortcutsManager.enqueueAll. lazyLoad sorts the theme's apps off the main
 * thread, putting installed ones first, then posts back to fill the adapter and call
 * toggleAllSelected. Because isAllSelected starts false, that call ticks every installable app.
 * The adapter items' select and enable2Set flags are the state shared by the sort, toggle and
 * install paths.
 */
package com.dalritro.pipi.wallpaper.theme

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.expand.executeCached
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import com.dalritro.pipi.wallpaper.base.expand.setGroupClickListener
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager
import com.bumptech.glide.request.target.CustomTarget
import unnamed.Callback2
import unnamed.DialogBuilder
import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import com.bumptech.glide.request.transition.Transition

class ThemeSetIconItemFragment : BaseFragment() {
    /**
     * Starts false, so the first toggleAllSelected call, made from lazyLoad, turns selection on
     * rather than off.
     */
    private var isAllSelected = false
    /**
     * Supplies the app list and the event activeId; when null the list stays empty and activeId
     * falls back to an empty id.
     */
    var themeBean: ThemeBean? =null
    /**
     * Lazily created once, so the grid, the toggle and the selection read all share the same data
     * list.
     */
    private val adapter: IconListAdapter by lazy {
     IconListAdapter()
    }

    /*
     * 加载选中的图标
     */
    private fun loadSelectedAppIcons(){
        // Works on copies, so the icons set by loadIcons never land on the adapter's own items.
        val selectedList=getSelectedApps()
        if(selectedList.size>0){
            // The callback runs once every load has ended, whether it succeeded or failed, and the
            // filter keeps only apps that got an icon; with three apps and one failed url, two are
            // enqueued.
            loadIcons(selectedList, Callback2 {
                ShortcutsManager.enqueueAll(selectedList.filter { it.icon != null })
            })
        }else{
            // With nothing ticked, a toast is shown and no icon is loaded.
            ToastUtils.showShort(StringCrypto.decode(""))
        }
    }

    /**
     * 对列表进行排序，使可设置的应用排在前面，不可设置的应用排在后面。
     *
     * @param list 初始的应用信息列表。
     * @return 排序后的应用信息列表。
     */
    private fun sortEnabledFirst(list: List<AppInfoBean>?): List<AppInfoBean> {
        val enabledList = mutableListOf<AppInfoBean>()
        val unEnabledList = mutableListOf<AppInfoBean>()
        val installedPackages = mutableListOf<String>()
        // The installed package names are gathered once per call, then each item is checked
        // against them.
        ShortcutsManager.getInstalledApps(requireContext()).forEach {
            installedPackages.add(it.packageName)
        }

        //将列表数据分成两部分，一部分可设置，另一部分不可设置
        list?.forEach { item ->
            if (installedPackages.contains(item.packageName)) {
                // This flag is written onto the passed-in items and is read later by
                // toggleAllSelected.
                item.enable2Set = true
                enabledList.add(item)
            } else {
                item.enable2Set = false
                unEnabledList.add(item)
            }
        }

        //将列表拼接起来
        val finalList = mutableListOf<AppInfoBean>()
        finalList.addAll(enabledList)
        finalList.addAll(unEnabledList)

        return finalList
    }

    /*
     * 获取已勾选的Item
     */
    private fun getSelectedApps():List<AppInfoBean>{
        val selectedList=ArrayList<AppInfoBean>()
        for(app in adapter.data){
            if(app.select)   {
                // The round trip through Gson JSON yields a separate object, so changes to the
                // copy do not reach the list item.
                val cloneData= GsonUtils.fromJson(GsonUtils.toJson(app),AppInfoBean::class.java)
                selectedList.add(cloneData)
            }
        }
        return selectedList
    }

    /*
     * 加载图标
     */
    private fun loadIcons(appsList:List<AppInfoBean>,callback:Callback2<Int>){
        // Failures are counted too, so one bad url cannot stop the callback from running.
        var  successCount=0
        val totalCount=appsList.size
        for(app in appsList){
                Glide.with(requireContext()).asDrawable().load(app.url).into(object : CustomTarget<Drawable>(){
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                      successCount++
                        app.icon=resource
                        if(successCount>=totalCount){
                            callback.call(200)
                        }

                    }
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                      successCount++
                        if(successCount>=totalCount){
                            callback.call(200)
                        }
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                })

        }
    }


    /**
     * 全选刷新
     */
    private fun toggleAllSelected() {
        try {
            // On an empty list, neither the flag nor the check image changes.
            if(adapter.data.size<=0) return
            if (isAllSelected){
                isAllSelected=false
                requireView().findViewById<ImageView>(R.id.tvAllSelectImage).setBackgroundResource(R.mipmap.ic_decorate_choose_no)
            }else{
                isAllSelected=true
                requireView().findViewById<ImageView>(R.id.tvAllSelectImage).setBackgroundResource(R.mipmap.ic_decorate_choose_yes)
            }
            // Apps that are not installed are always unticked, even when selection is being turned
            // on.
            adapter.data.forEach {
                if (it.enable2Set){
                    it.select=isAllSelected
                }else{
                    it.select=false
                }
            }
            // Every item may have changed, so the whole grid is refreshed.
            adapter.notifyDataSetChanged()
        }catch (e:Exception){
            // Exceptions are printed and swallowed; requireView, for example, throws when the
            // fragment has no view.
            e.printStackTrace()
        }
    }

    override fun getLayoutId(): Int {
      return R.layout.fragment_theme_set_icon_item
    }

    override fun initData() {
        super.initData()
        requireView().findViewById<TextView>(R.id.tvInstallIcon).setOnClickListener {
            //上报事件
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.createEvent(StringCrypto.decode(""), StringCrypto.decode(""), pageModule = StringCrypto.decode(""),pageName = StringCrypto.decode(""), activeId = (themeBean?.id ?: "").toString()))
            //加载图标
            loadSelectedAppIcons()
        }
        // The !! throws if the layout has no gpAllSelect group.
        setGroupClickListener(requireView().findViewById<Group>(R.id.gpAllSelect)!!) {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.createEvent(StringCrypto.decode(""), StringCrypto.decode(""), pageModule = StringCrypto.decode(""),pageName = StringCrypto.decode(""), activeId = (themeBean?.id ?: "").toString()))
            //全选
            toggleAllSelected()
        }
        requireView().findViewById<TextView>(R.id.tvGuide).setOnClickListener {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.createEvent(StringCrypto.decode(""), StringCrypto.decode(""), pageModule = StringCrypto.decode(""),pageName = StringCrypto.decode(""), activeId = (themeBean?.id ?: "").toString()))

            //显示权限引导弹窗
                    DialogBuilder.PopupBuilder(requireContext()).asCustom(
                RequestShortcutPermissionDialog(requireContext())
            ).show()
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Sorting queries the installed apps off the main thread; postToMain returns to it for the
        // adapter changes.
        executeCached {
            //整理数据
            val changeListState=sortEnabledFirst(themeBean?.apps)
            postToMain {
                try {
                    //刷新列表
                    adapter.setList(changeListState)
                    // This must run after setList so the toggle sees the new items.
                    toggleAllSelected()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
    }
    override fun initListeners() {
        super.initListeners()
        //初始化列表
        requireView().findViewById<RecyclerView>(R.id.rcvList).layoutManager = GridLayoutManager(requireContext(), 4)
        requireView().findViewById<RecyclerView>(R.id.rcvList).adapter = adapter

        //初始化文本引导
        SpanUtils.with(requireView().findViewById(R.id.tvGuide))
            .append(StringCrypto.decode(""))
            .setUnderline()
            .create()
    }

}
