/*
 * An experiment type whose code is decoded once, when the enum loads.
 */
package com.dalritro.pipi.wallpaper.base

import unnamed.StringCrypto

/** 向服务端请求分组的实验，code 为实验编号 */
enum class ABType(val code: String) {
    CHECK_IS_AGREE_PROXY(StringCrypto.decode(""))
}
