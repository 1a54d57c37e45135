/*
 * External links whose addresses are decoded once, when the enum class first loads.
 */
package com.dalritro.pipi.wallpaper.base

import unnamed.StringCrypto

/**
 * 外部链接：QQ 客服、QQ 群、抖音、快手；link 为打开的地址
 */
enum class LinkType(val link: String) {
    QQ_CUSTOMER_SERVICES(StringCrypto.decode("")),
    QQ_GROUP(StringCrypto.decode("")),
    DOU_YIN(StringCrypto.decode("")),
    KUAI_SHOU(StringCrypto.decode(""))
}
