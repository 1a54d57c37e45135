/*
 * Shows a horizontal strip of wallpaper choices for one theme. The strip holds a leading custom
 * entry followed by the theme's dynamicWps when bgType is 0, or its wps otherwise. Tapping a
 * preview marks it selected and passes its bean to selectCallback. Tapping the custom entry opens
 * a single-pick gallery instead, and a picked file becomes a new custom bean that is highlighted
 * at the custom entry's position and sent through the same callback. bgType and themeBean must be
 * set before the fragment's load runs. bgType must also be set before the adapter is first
 * touched.
 */
package com.dalritro.pipi.wallpaper.theme

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.constants.Tag

import unnamed.Callback2
import unnamed.GlideImageLoader
import unnamed.StringCrypto

class ThemeBgItemFragment : BaseFragment() {
    var bgType = 0 //0：动态壁纸 1：静态背景
    var themeBean: ThemeBean? = null
    /**
     * The adapter is built on first access using bgType at that moment, so a later setBgType call
     * does not change its type or its initial selection.
     */
    val adapter by lazy { ThemeBgAdapter(bgType) }
    var selectCallback: Callback2<ThemeWallpaperBean>? = null

    /**
     * The JvmName rename avoids a JVM signature clash with the setter Kotlin already generates for
     * the bgType property. Java callers therefore see applyBgType. The same reason applies to the
     * two setters below.
     */
    @JvmName("applyBgType")
    fun setBgType(bgType: Int) {
        this.bgType = bgType
    }

    @JvmName("applyThemeBean")
    fun setThemeBean(themeBean: ThemeBean?) {
        this.themeBean = themeBean
    }

    @JvmName("applySelectCallback")
    fun setSelectCallback(selectCallback: Callback2<ThemeWallpaperBean>?) {
        this.selectCallback = selectCallback
    }

    override fun getLayoutId(): Int {return R.layout.fragment_theme_bg_item}
    override fun lazyLoad() {
        super.lazyLoad()
        val list = mutableListOf<ThemeWallpaperBean>()
        // If themeBean or the chosen list is null, nothing is added, not even the custom entry, so
        // the strip is empty.
        if (bgType == 0) {
            themeBean?.dynamicWps?.let {
                val customBean = ThemeWallpaperBean()
                //动态壁纸
                customBean.wpType = 0
                customBean.isCustom = true
                list.add(customBean)

                list.addAll(it)
            }
        } else {
            themeBean?.wps?.let {
                val customBean = ThemeWallpaperBean()
                //静态壁纸
                customBean.wpType = 1
                customBean.isCustom = true
                list.add(customBean)

                list.addAll(it)
            }
        }
        // setList replaces any previous items, so running the load again rebuilds the strip rather
        // than appending to it.
        adapter.setList(list)
    }
    override fun initViewsOnce() {
        super.initViewsOnce()

    }
    override fun initListeners() {
        super.initListeners()
        requireView().findViewById<RecyclerView>(R.id.rcvList).layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rcvList).adapter = adapter
    }
    override fun loadDataOnce() {
        super.loadDataOnce()
        // Positions match the list built in lazyLoad, so position 0 is always the custom entry
        // when the strip has items.
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position] as ThemeWallpaperBean
            if (bean.isCustom) { //自定义
                // A custom entry with wpType 0, which comes from bgType 0, opens the image
                // gallery. Any other wpType opens the video gallery.
                if (bean.wpType == 0) {
                    pickDynamicWallpaper(position)
                } else {
                    pickVideoWallpaper(position)
                }
            } else { //使用选中的预览背景
                // Setting the index and refreshing the whole list moves the border off any earlier
                // choice, including a custom pick.
                adapter.selectedIndex = position
                adapter.notifyDataSetChanged()
                selectCallback?.call(bean)
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Resetting to -1 removes the border from every cell. The callback is not called.
     */
    fun clearSelection() {
        adapter.selectedIndex = -1
        adapter.notifyDataSetChanged()
    }
    /**
     * The tapped position is kept so the custom entry gets the border once a file is picked.
     */
    private fun pickVideoWallpaper(position: Int) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofVideo())
            .setMaxSelectNum(1) // 最大选择数量
            .isDisplayCamera(false)// 是否显示相机按钮
            .isPreviewVideo(true)// 否可预览图片
            .setSelectionMode(1)
            .setFilterMinFileSize(10 * 1024L) //10k
            .setImageEngine(GlideImageLoader.getInstance())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Only the first result is used. A null result or path leaves the selection
                    // and callback untouched, the same as cancelling.
                    val path = result?.get(0)?.realPath
                    Tag.log(StringCrypto.decrypt("") + path)
                    path?.let {
                        val bean = ThemeWallpaperBean()
                        bean.wpType = 1
                        bean.wpUrl = path
                        bean.isCustom = true
                        adapter.selectedIndex = position
                        adapter.notifyDataSetChanged()
                        selectCallback?.call(bean)
                    }
                }
                override fun onCancel() {}
            })
    }
    private fun pickDynamicWallpaper(position: Int) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1) // 最大选择数量
            .isDisplayCamera(false)// 是否显示相机按钮
            .isPreviewImage(true)// 否可预览图片
            .isCameraRotateImage(true)//是否旋转图片
            .setFilterMinFileSize(20 * 1024L) //20k
            .setSelectionMode(1)
            .setImageEngine(GlideImageLoader.getInstance())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    val path = result?.get(0)?.realPath
                    Tag.log(StringCrypto.decrypt("") + path)
                    path?.let {
                        val bean = ThemeWallpaperBean()
                        bean.wpType = 0
                        bean.wpUrl = path
                        bean.isCustom = true
                        adapter.selectedIndex = position
                        adapter.notifyDataSetChanged()
                        selectCallback?.call(bean)
                    }
                }
                override fun onCancel() {}
            })
    }
}
