package com.dalritro.pipi.wallpaper.base

/**
 * 服务端 AB 实验；code 为实验编号
 */
enum class ABType(val code: Int) {
    /** 支付宝代扣前是否需要勾选协议 */
    CHECK_IS_AGREE_PROXY(1)
}
