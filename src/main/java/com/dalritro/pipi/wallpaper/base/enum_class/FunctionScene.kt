/*
 * Feature-use scenes; each code is decoded once, when the enum loads.
 */
package com.dalritro.pipi.wallpaper.base.enum_class

import unnamed.StringCrypto

/** 使用功能的场景（埋点中的 code） */
enum class FunctionScene(val code: String) {
    SET_MULTICLASS_WALLPAPER(StringCrypto.decode(""))
}
