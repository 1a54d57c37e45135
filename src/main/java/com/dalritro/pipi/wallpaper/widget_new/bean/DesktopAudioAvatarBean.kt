/*
 * Records which avatar a desktop audio item uses; each method sets itemType, which the multi-item
 * adapter reads, along with the fields that type needs: 0 picture, 1 default avatar, 2 other
 * resource, -1 none.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
class DesktopAudioAvatarBean(
    /**
     * 文件url
     */
    var filePath: String = "",

    /**
     * 资源名称
     */
    var resName: String = "",

    /**
     * Item类型
     */
    override var itemType: Int
) : MultiItemEntity {
    //选择图片后的数据格式
    fun picture(filePath: String) {
        itemType = 0
        this.filePath = filePath
        this.resName = ""
    }

    //选择默认头像后的数据格式
    fun defaultAvatar(filePath: String, resName: String) {
        itemType = 1
        this.filePath = filePath
        this.resName = resName
    }

    //选择其它素材后的数据格式
    fun otherResource(resName: String) {
        itemType = 2
        this.filePath = ""
        this.resName = resName
    }

    //选择了无语音（无头像）
    fun disable() {
        // Only the type changes, so filePath and resName keep their earlier values.
        itemType = -1
    }
}
