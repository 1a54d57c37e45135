/*
 * Holds the editable settings of a smart panel: avatar, custom text, text color, background and
 * alpha. Each is a mutable property with a default, and unlike the weather config it extends no
 * base class.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.utils.CustomAvatarEnum
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

import unnamed.StringCrypto

@Keep
class XPanelSmartConfig(
    var avatar: EditConfig.CustomAvatar = EditConfig.CustomAvatar(
        StringCrypto.decrypt(""), CustomAvatarBean(resName = CustomAvatarEnum.Default.resName, itemType = 1)
    ),
    var text: EditConfig.CustomText = EditConfig.CustomText(StringCrypto.decrypt(""), StringCrypto.decrypt(""), 15),
    var textColor: ColorBean = ColorBean.fromColor(Color.parseColor(StringCrypto.decrypt(""))),
    var backgroundColor: BackgroundColorChoose = BackgroundColorChoose.fromColorRes(android.R.color.transparent),
    var alpha: Int = 100
) {
    companion object SmartConfigFactory {
        /**
         * Builds a new instance with every default, so callers never share one.
         */
        fun createDefault(): XPanelSmartConfig {
            return XPanelSmartConfig()
        }
    }
}
