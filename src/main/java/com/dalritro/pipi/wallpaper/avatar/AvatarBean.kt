/*
 * An avatar item whose id and VIP feature value feed BaseBean's exec hooks; the id is handed over
 * as its decimal string.
 */
package com.dalritro.pipi.wallpaper.avatar

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.base.bean.BaseBean

/**
 * 头像：预览图即下载保存的图片
 */
@Keep
class AvatarBean : BaseBean() {
    var id: Long = 0
    var previewImage: String? = null
    var vipFeatures: Int = 0

    override fun getExecId(): String = id.toString()

    override fun getExecVipFeatures(): Int = vipFeatures
}
