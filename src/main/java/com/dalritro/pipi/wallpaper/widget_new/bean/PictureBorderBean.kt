/*
 * Names a picture border for display and for recording, and points at its image resource. The
 * companion supplies a default border.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.R
import unnamed.StringCrypto

@Keep
data class PictureBorderBean(val borderName: String, val recordName: String, val resId: Int) {
    companion object {
        @JvmField
        val DEFAULT_BORDER_NAME: String = StringCrypto.decrypt("")
        fun createDefault(): PictureBorderBean {
            // The default leaves recordName empty.
            return PictureBorderBean(StringCrypto.decrypt(""), "", R.mipmap.img_widget_detail_config_reduce)
        }
    }

}
