/*
 * Describes one avatar choice as a multi-type list item. Its itemType tells whether it is a local
 * picture, a named resource or disabled.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
open class CustomAvatarBean(
    /**
     * 本地图片路径（当选择了本地路径，就有这个）
     */
    var filePath: String = "",
    /**
     * 表情资源的名字
     */
    var resName: String = "",
    /**
     * 表情本身的Id
     */
    var resId: Int = 0,
    /**
     * 0 - 代表本地图片
     * 1 - 代表其他资源文件（来自res）
     * -1 - 代表禁用
     */
    override var itemType: Int
): MultiItemEntity {
    /**
     * 禁用
     */
    fun disable(){
        // Like the other two switches, this one sets itemType and clears the fields the new state
        // does not use. None of the three changes resId.
        itemType = -1
        filePath = ""
        resName = ""
    }

    fun otherResource(resName: String){
        itemType = 1
        filePath = ""
        this.resName = resName
    }

    fun picture(filePath: String){
        itemType = 0
        this.filePath = filePath
        resName = ""
    }
}
