/*
 * Shows a theme's app icons in a four-column grid and lets the user choose which ones to install
 * as shortcuts. lazyLoad sorts the theme's apps so installed ones come first and only those can be
 * picked. It then fills the shared adapter and turns select-all on. The install button copies the
 * selected items and loads each icon with Glide. Once every load has finished or failed, it passes
 * the copies that received an icon to ShortcutsManager.
 */
package com.dalritro.pipi.wallpaper.assorted.theme

import android.graphics.drawable.Drawable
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
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import com.dalritro.pipi.wallpaper.theme.RequestShortcutPermissionDialog
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager
import unnamed.Callback2
import unnamed.DialogBuilder
import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.ImageTarget
import com.bumptech.glide.request.transition.Transition
import unnamed.StringCrypto

class AssortedThemeSetIconItemFragment : BaseFragment() {

    /**
     * Must be set before lazyLoad runs. A null bean gives an empty grid and an empty themeId in
     * the tracked events.
     */
    var themeBean: ThemeBean? = null

    /**
     * The var property already generates a JVM setter named setThemeBean with the same signature,
     * so this function needs another JVM name to avoid a platform declaration clash.
     */
    @JvmName("applyThemeBean")
    fun setThemeBean(themeBean: ThemeBean?) {
        this.themeBean = themeBean
    }
    /**
     * One instance, created on first use, is shared by the grid, the select-all toggle and the
     * selection read on install.
     */
    val adapter: IconListAdapter by lazy {
        IconListAdapter()
    }

    override fun getLayoutId(): Int = R.layout.fragment_theme_set_icon_item

    override fun initData() {
        super.initData()
        this.requireView().findViewById<TextView>(R.id.tvInstallIcon).setOnClickListener {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildEvent(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    themeId = themeBean?.id?.toString() ?: ""
                )
            )

            val selectedList = getSelectedApps()
            // The size check is needed because loadAppIcons calls back only after one result per
            // app, so with no apps the callback would never fire.
            if (selectedList.size > 0)
                loadAppIcons(selectedList, object : Callback2<Int> {
                    override fun call(code: Int) {
                        // Apps whose icon failed to load keep a null icon and are dropped here.
                        // For example, three selected with one failure enqueue two. The code
                        // argument is not read.
                        ShortcutsManager.enqueueAll(selectedList.filter { it.icon != null })
                    }
                })
            else
                ToastUtils.showShort(StringCrypto.decode(""))
        }
        // A tap on any view in the Group toggles the selection of every item.
        setGroupClickListener(this.requireView().findViewById<Group>(R.id.gpAllSelect)!!) {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildEvent(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    themeId = themeBean?.id?.toString() ?: ""
                )
            )
            refreshSelectAll()
        }
        this.requireView().findViewById<TextView>(R.id.tvGuide)!!.setOnClickListener {
                EventTracker.track(
                    StringCrypto.decode(""),
                    EventTracker.buildEvent(
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        themeId = themeBean?.id?.toString() ?: ""
                    )
                )
                DialogBuilder.Builder(requireContext()).asCustom(RequestShortcutPermissionDialog(requireContext()))
                    .show()
            }

    }

    override fun loadDataOnce() {
        super.loadDataOnce()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The installed-app scan runs inside executeCached. The adapter list and select-all state
        // are applied afterwards through postToMain.
        executeCached {
            val changeListState = markInstalledApps(themeBean?.apps)
            postToMain {
                adapter.setList(changeListState)
                // allSelected starts false, so this first call flips it to true and every
                // installable app starts out selected.
                refreshSelectAll()
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        this.requireView().findViewById<RecyclerView>(R.id.rcvList).layoutManager = GridLayoutManager(requireContext(), 4)
        this.requireView().findViewById<RecyclerView>(R.id.rcvList).adapter = adapter
        SpanUtils.with(this.requireView().findViewById(R.id.tvGuide))
            .append(StringCrypto.decode("")).setUnderline().create()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Tracks only the last select-all toggle. Taps on single items in the adapter do not change
     * it.
     */
    private var allSelected: Boolean = false
    private fun refreshSelectAll() {
        // With no items, both the flag and the image stay unchanged.
        if (adapter.data.size <= 0) return
        if (allSelected) {
            this.requireView().findViewById<ImageView>(R.id.tvAllSelectImage)!!.setBackgroundResource(R.mipmap.ic_decorate_choose_no)
            allSelected = false
        } else {
            this.requireView().findViewById<ImageView>(R.id.tvAllSelectImage)!!.setBackgroundResource(R.mipmap.ic_decorate_choose_yes)
            allSelected = true
        }
        // Apps that are not installed are set unselected either way, so getSelectedApps never
        // returns them.
        adapter.data.forEach { if (it.enable2Set) it.select = allSelected else it.select = false }
        // A full rebind lets IconListAdapter.convert redraw every item's indicator from its new
        // select value.
        adapter.notifyDataSetChanged()
    }
    /**
     * Marks each app as choosable when its package is installed and returns the installed group
     * ahead of the rest, keeping the order within each group. For example, [A not installed, B
     * installed, C installed] gives [B, C, A]. A null list gives an empty list. The beans are
     * changed in place.
     */
    private fun markInstalledApps(list: List<AppInfoBean>?): List<AppInfoBean> {
        val installedList = arrayListOf<AppInfoBean>()
        val notInstalledList = arrayListOf<AppInfoBean>()
        val installedPackages = arrayListOf<String>()
        // Package names are gathered once; contains then scans this list for each theme app.
        ShortcutsManager.getInstalledApps(requireContext()).forEach {
            installedPackages.add(it.packageName)
        }
        list?.forEach { bean ->
            if (installedPackages.contains(bean.packageName)) {
                bean.enable2Set = true
                installedList.add(bean)
            } else {
                bean.enable2Set = false
                notInstalledList.add(bean)
            }
        }
        val resultList = arrayListOf<AppInfoBean>()
        resultList.addAll(installedList)
        resultList.addAll(notInstalledList)
        return resultList
    }

    // Deep copies of the selected items, so loaded icons do not touch the adapter's data
    private fun getSelectedApps(): List<AppInfoBean> {
        val list = arrayListOf<AppInfoBean>()
        adapter.data.forEach {
            if (it.select) {
                val copy: AppInfoBean = GsonUtils.fromJson(GsonUtils.toJson(it), AppInfoBean::class.java)
                list.add(copy)
            }
        }
        return list
    }

    /**
     * Starts one Glide load per app, writing each loaded drawable into that bean's icon field. It
     * calls onLoaded once the number of finished loads reaches the list size.
     */
    private fun loadAppIcons(apps: List<AppInfoBean>, onLoaded: Callback2<Int>) {
        val total = apps.size
        var current = 0
        apps.forEach { bean ->
            Glide.with(requireContext()).asDrawable().load(bean.url)
                .into(object : ImageTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        current++
                        bean.icon = resource
                        // Success and failure both count toward total, so a failed load still lets
                        // the batch finish. With two apps, the callback fires on the second
                        // result, whichever arrives last.
                        if (current >= total) onLoaded.call(200)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        current++
                        if (current >= total) onLoaded.call(200)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }
}
