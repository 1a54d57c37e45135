/*
 * Shows a theme's wallpaper images and widget covers in a vertical list, and lets the user save
 * the theme from the save button. setTheme must be called before lazyLoad or the save flow,
 * because both read the stored theme; with a null theme the list is empty and saving stops at the
 * no-content toast. Tapping save records an event, checks that the theme has content, asks for
 * storage permission, and then builds and starts the theme's download tasks. When the download
 * helper calls back, another event is recorded and a toast is shown.
 */
package com.dalritro.pipi.wallpaper.theme

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.utils.permission.PermissionHelper
import unnamed.Callback2
import unnamed.EventTracker
import unnamed.ImageItem
import unnamed.StringCrypto

/**
 * 内容下载页的桌面小组件 Fragment
 */
class ThemeDownloadWidgetItemFragment : BaseFragment() {
    /**
     * Set only through setTheme; null means there is nothing to list or download.
     */
    private var theme: ThemeBean? = null
    private val adapter = ThemeDownloadWidgetAdapter()

    override fun getLayoutId(): Int {
        return R.layout.fragment_theme_download_widget_item
    }

    override fun onStart() {
        super.onStart()
    }

    fun setTheme(themeBean: ThemeBean?) {
        theme = themeBean
    }

    override fun lazyLoad() {
        // Wallpapers go first, then widget covers, each in the theme's order; for example, 2
        // wallpapers and 3 widgets where one has no cover give 4 items.
        val imageList = ArrayList<ImageItem>()
        theme?.wps?.forEach { wp ->
            imageList.add(ImageItem(wp.wpUrl))
        }
        theme?.widgets?.forEach { widget ->
            // 没有封面的小组件不加入列表
            widget.coverUrl?.let {
                imageList.add(ImageItem(it))
            }
        }
        adapter.setList(imageList)
    }

    override fun initListeners() {
        // 初始化recyclerview
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // requireView throws if the view has not been created yet, so this must run after view
        // creation.
        val recyclerView: RecyclerView = requireView().findViewById(R.id.widgetDownloadRecyclerView)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    fun getTheme(): ThemeBean? {
        return theme
    }

    override fun loadDataOnce() {
        requireView().findViewById<TextView>(R.id.tvSave).setOnClickListener { v: View? ->
            // 上报事件
            EventTracker.track(
                StringCrypto.decrypt(""),
                EventTracker.buildDetailEvent(StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                    contentId = theme?.id?.toString() ?: "")
            )
            // The event is recorded before any check, so it is sent even when nothing ends up
            // downloaded.
            checkPermissionAndDownload()
        }
    }

    private fun checkPermissionAndDownload() {
        // Counts every widget, including those without a cover, so one coverless widget alone
        // still passes this check.
        val totalCount = (theme?.wps?.size ?: 0) + (theme?.widgets?.size ?: 0)
        if (totalCount <= 0) {
            ToastUtils.showShort(StringCrypto.decrypt(""))
            return
        }

        PermissionHelper.requestStoragePermission(requireActivity(), object : PermissionHelper.PermissionCallback {
            override fun onGranted() {
                // The theme and context are read again when permission is granted; if either is
                // null, nothing is downloaded and no message is shown.
                getTheme()?.let { bean ->
                    context?.let { ctx ->
                        val tasks = ThemeDownloadHelper.buildThemeDownloadTasks(ctx, bean)
                        ThemeDownloadHelper(tasks, object : Callback2<Int> {
                            override fun call(arg: Int) {
                                val totalCount = (arg as Number).toInt()
                                downloadTheme(totalCount)
                            }

                            fun downloadTheme(totalCount: Int) {
                                // 上报事件
                                EventTracker.track(
                                    StringCrypto.decrypt(""),
                                    EventTracker.buildDetailEvent(StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                                        StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                                        contentId = getTheme()?.id?.toString() ?: "")
                                )
                                ToastUtils.showShort(StringCrypto.decrypt(""))
                            }
                        }).startDownload()
                    }
                }
            }

            // Denial ends the flow without any feedback.
            override fun onDenied() {}
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
