package com.dalritro.pipi.wallpaper.base.bean

import androidx.annotation.Keep

/** 服务端下发的主页 tab 列表中的一项 */
@Keep
class MainTab
