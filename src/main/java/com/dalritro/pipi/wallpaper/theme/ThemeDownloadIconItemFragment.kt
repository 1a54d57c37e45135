/*
 * Shows a theme's apps as a four-column selectable grid and downloads the chosen ones. The host
 * hands in a ThemeBean through setTheme, lazyLoad copies its apps into the adapter, and
 * loadDataOnce wires up the select-all toggle and the save button. Save logs an event, takes the
 * selected items, asks for storage permission and, once it is granted, passes them with the theme
 * and context to ThemeDownloadHelper. The item objects in the adapter hold the selection state
 * that both the toggle and the download read.
 */
package com.dalritro.pipi.wallpaper.theme

import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.expand.setGroupClickListener
import com.dalritro.pipi.wallpaper.base.utils.permission.PermissionHelper
import kotlinx.android.synthetic.main.fragment_theme_download_icon_item.*
import unnamed.EventTracker
import unnamed.StringCrypto

class ThemeDownloadIconItemFragment : BaseFragment() {

    /*
    主题 Bean
     */
    private var theme: ThemeBean? = null

    /*
    是否全选
     */
    private var isAllSelected: Boolean = false

    /*
    图标列表 Adapter
     */
    val adapter: DownLoadIconListAdapter by lazy {
        DownLoadIconListAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_theme_download_icon_item
    }

    override fun onStart() {
        super.onStart()
    }

    override fun lazyLoad() {
        super.lazyLoad()

        // Needs setTheme to have run first; with no theme or null apps the grid keeps whatever it
        // held.
        getTheme()?.apps?.let {
            adapter.setList(it)
        }
    }

    override fun initListeners() {
        super.initListeners()

        // 集合
        rcvList.layoutManager = GridLayoutManager(requireContext(), 4)
        rcvList.adapter = adapter
    }

    override fun loadDataOnce() {
        super.loadDataOnce()

        // 保存
        tvSave.setOnClickListener {
            // The click is logged before any check, so it is recorded even when nothing is
            // selected or permission is refused.
            EventTracker.trackEvent(
                StringCrypto.decrypt(""),
                EventTracker.buildEventParams(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    contentId = (theme?.id ?: "").toString()
                )
            )

            requestDownload()
        }

        // 全选
        setGroupClickListener(gpAllSelect) {
            // 如果列表数据小于 1，就默认返回
            if (adapter.data.size <= 0) return@setGroupClickListener

            // 如果没有全选
            if (!isAllSelected) {
                // 改变全选状态
                isAllSelected = true
                // 更改全选按钮图标
                tvAllSelectImage.setBackgroundResource(R.mipmap.ic_decorate_choose_yes)
            } else {
                isAllSelected = false
                tvAllSelectImage.setBackgroundResource(R.mipmap.ic_decorate_choose_no)
            }

            // 改变列表全部的状态（全选和全不选）
            adapter.data.forEach {
                // The flag is written into every item, so the download later picks up all rows or
                // none; notifyDataSetChanged then redraws each row with the new state.
                it.select = isAllSelected
            }

            // 列表刷新
            adapter.notifyDataSetChanged()
        }
    }

    fun setTheme(theme: ThemeBean?) {
        this.theme = theme
    }

    fun getTheme() : ThemeBean? {
        return this.theme
    }

    /*
    请求后台下载资源
     */
    private fun requestDownload() {
        // 查询选中的数据
        val downList = getSelectedApps()

        // With nothing selected, only a toast is shown and no permission is asked for.
        if (downList.size > 0) {
            // The download starts only from onGranted; onDenied has an empty body, so a refusal
            // leaves the selection as it was.
            PermissionHelper.requestStoragePermission(requireActivity(), object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    // If the theme is gone or the fragment has no context by the time permission
                    // returns, nothing is downloaded and no message is shown.
                    getTheme()?.let {
                        // 请求后台下载资源
                        context?.let { c ->
                            ThemeDownloadHelper(ThemeDownloadHelper.buildAppDownloadTasks(
                                c,
                                downList,
                                it
                            )) { data: Int ->
                                EventTracker.trackEvent(
                                    StringCrypto.decrypt(""),
                                    EventTracker.buildEventParams(
                                        StringCrypto.decrypt(""),
                                        StringCrypto.decrypt(""),
                                        StringCrypto.decrypt(""),
                                        StringCrypto.decrypt(""),
                                        contentId = (getTheme()?.id ?: "").toString()
                                    )
                                )

                                // 提示
                                ToastUtils.showShort(StringCrypto.decrypt(""))
                            }.startDownload()
                        }
                    }
                }

                override fun onDenied() {
                }
            })
        } else {
            ToastUtils.showShort(StringCrypto.decrypt(""))
        }
    }

    /*
    获取选中的 Apps
     */
    private fun getSelectedApps() : java.util.ArrayList<AppInfoBean> {
        // Builds a fresh list in adapter order on each call, so toggles made after the tap do not
        // change the list being downloaded.
        return java.util.ArrayList<AppInfoBean>().apply {
            adapter.data.forEach {
                if (it.select) {
                    this.add(it)
                }
            }
        }
    }
}
