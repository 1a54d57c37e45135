package com.dalritro.pipi.wallpaper.main.bean

import androidx.annotation.Keep

/** The user's red envelope offer: whether one waits to be received, and which. */
@Keep
class HomeRedPackageBean {
    var nonReceive: Boolean = false
    var redEnvelope: RedPackage? = null
}
