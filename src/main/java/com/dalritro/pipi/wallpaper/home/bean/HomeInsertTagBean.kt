package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

/** 首页插入标签的配置（用户信息接口下发） */
@Keep
class HomeInsertTagBean
