package com.dalritro.pipi.route.service

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.template.IProvider
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter
import unnamed.VideoWallPaperController

interface INatureDetailAdapterHelper : IProvider {
    /**
     * 创建详情页适配器
     * @param activity 当前 Activity
     * @param controller 视频壁纸控制器
     * @return BaseDetailAdapter 实例
     */
    fun getDynamicAdapter(
        activity: AppCompatActivity,
        refer: String?,
        controller: VideoWallPaperController
    ): BaseDetailAdapter
}
