package com.dalritro.pipi.wallpaper.theme

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.luck.picture.lib.entity.LocalMedia
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.constants.Tag

import unnamed.Callback2
import unnamed.GlideImageLoader
import unnamed.MediaPicker
import unnamed.MediaType2
import unnamed.ResultCallback5
import unnamed.StringCrypto

class ThemeBgItemFragment : BaseFragment() {
    var bgType = 0 //0：动态壁纸 1：静态背景
    var themeBean: ThemeBean? = null
    val adapter by lazy { ThemeBgAdapter(bgType) }
    var selectCallback: Callback2<ThemeWallpaperBean>? = null

    override fun getLayoutId(): Int {return R.layout.fragment_theme_bg_item}
    override fun lazyLoad() {
        super.lazyLoad()
        val list = mutableListOf<ThemeWallpaperBean>()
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
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position] as ThemeWallpaperBean
            if (bean.isCustom) { //自定义
                if (bean.wpType == 0) {
                    pickDynamicWallpaper(position)
                } else {
                    pickVideoWallpaper(position)
                }
            } else { //使用选中的预览背景
                adapter.selectedIndex = position
                adapter.notifyDataSetChanged()
                selectCallback?.call(bean)
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    fun clearSelection() {
        adapter.selectedIndex = -1
        adapter.notifyDataSetChanged()
    }
    private fun pickVideoWallpaper(position: Int) {
        MediaPicker.create(this)
            .mediaType(MediaType2.ofVideo())
            .maxSelectNum(1) // 最大选择数量
            .isCamera(false)// 是否显示相机按钮
            .isPreview(true)// 否可预览图片
            .setCrop(true)
            .setSelectionMode(1)
            .setMinFileSize(10 * 1024L) //10k
            .setImageEngine(GlideImageLoader.instance())
            .forResult(object : ResultCallback5<LocalMedia?>() {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    val path = result?.get(0)?.realPath
                    Tag.DEFAULT.log(StringCrypto.decrypt("") + path)
                    path?.let {
                        val bean = ThemeWallpaperBean()
                        bean.wpType = 1
                        bean.localPath = path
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
        MediaPicker.create(this)
            .mediaType(MediaType2.ofImage())
            .maxSelectNum(1) // 最大选择数量
            .isCamera(false)// 是否显示相机按钮
            .isPreview(true)// 否可预览图片
            .isRotate(true)//是否旋转图片
            .isCircular(true)//是否圆形裁剪
            .setMinFileSize(20 * 1024L) //20k
            .setSelectionMode(1)
            .setImageEngine(GlideImageLoader.instance())
            .forResult(object : ResultCallback5<LocalMedia?>() {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    val path = result?.get(0)?.realPath
                    Tag.DEFAULT.log(StringCrypto.decrypt("") + path)
                    path?.let {
                        val bean = ThemeWallpaperBean()
                        bean.wpType = 0
                        bean.localPath = path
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
