/*
 * Serializable data for a new-user VIP offer: the popup's title, gift text and rule lines, plus
 * the text shown once claimed.
 */
package com.dalritro.pipi.wallpaper.act

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 新人 VIP 活动：弹窗文案与领取完成文案
 */
@Keep
data class NewPeopleVipBean(
    var freeVipContent: FreeVipContent? = null,
    var freeVipCompleteDoc: String? = null
) : Serializable {

    @Keep
    data class FreeVipContent(
        var title: String? = null,
        var giftDoc: String? = null,
        var rulesDoc: List<String>? = null
    ) : Serializable
}
