package com.dalritro.pipi.wallpaper.vip.helper

/**
 * 会员页点返回时挽留的结果：关闭、挽留中支付成功、挽留中支付失败
 */
enum class Detain4ClickBackScene { CLOSE, PAY_SUCCESSFUL, PAY_FAIL }
