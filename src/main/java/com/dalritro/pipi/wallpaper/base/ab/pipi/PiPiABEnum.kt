package com.dalritro.pipi.wallpaper.base.ab.pipi

import unnamed.StringCrypto

/**
 * 向服务端请求的 AB 配置项，code 为配置编码。
 */
enum class PiPiABEnum(val code: String) {
    All(StringCrypto.decode(""))
}
