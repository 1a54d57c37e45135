package com.dalritro.pipi.wallpaper.base.pay.bean

import androidx.annotation.Keep

/**
 * 订单签约状态：signStatus 为 2 时已签约
 */
@Keep
data class OrderSignState(val signNo: String? = null, val signStatus: Int = 0)
