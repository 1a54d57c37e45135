package com.dalritro.pipi.wallpaper.detail.model

import androidx.annotation.Keep

/** A tab of the recommendations shown after a set: its list code and name. */
@Keep
class SetSuccessRecommendTabBean {
    var tabCode: String? = ""
    var tabName: String? = ""
}
