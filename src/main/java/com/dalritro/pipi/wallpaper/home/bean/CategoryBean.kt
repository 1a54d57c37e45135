/*
 * Describes one category with its id, parent id, name, icon, code, wallpaper type, default-show
 * flag and tab position. @Keep stops the code shrinker from removing or renaming these fields, and
 * Serializable lets an instance be written with Java serialization.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

import java.io.Serializable

import unnamed.StringCrypto

@Keep
class CategoryBean : Serializable {
    var tabPos: Int = 0
    var defaultShow: Boolean = false
    var wallpaperType: Int = 0
    var name: String? = ""
    var id: Int = 0
    var parentId: Int = 0
    var beforeIcon: String? = ""
    var code: String? = ""

    /**
     * Puts a StringCrypto.decrypt label before each field in a fixed order and ends with ")"; a
     * null name, beforeIcon or code prints as "null".
     */
    override fun toString(): String {
        return StringCrypto.decrypt("") + name +
                StringCrypto.decrypt("") + id +
                StringCrypto.decrypt("") + parentId +
                StringCrypto.decrypt("") + wallpaperType +
                StringCrypto.decrypt("") + defaultShow +
                StringCrypto.decrypt("") + beforeIcon +
                StringCrypto.decrypt("") + code +
                StringCrypto.decrypt("") + tabPos +
                ")"
    }
}
