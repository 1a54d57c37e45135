/*
 * Payment channels; code goes to the server and des names the channel.
 */
package com.dalritro.pipi.wallpaper.base.enum_class

/**
 * 支付方式：code 为服务端的支付渠道编码
 */
enum class PayType(val code: Int, val des: String) {
    NONE(0, "none"),
    ALI(1, "alipay"),
    WX(2, "wechat")
}
