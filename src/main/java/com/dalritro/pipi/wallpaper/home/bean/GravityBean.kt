/*
 * Models one wallpaper list entry with counts, preview image, byte size, image groups, an xlist of
 * floats and feature flags. It implements BaseBean's getExec accessors and MultiItemEntity, whose
 * itemType is the type field, so one multi-type list adapter can pick a layout for each item.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.base.bean.BaseBean

import java.util.ArrayList

import com.chad.library.adapter.base.entity.MultiItemEntity
import unnamed.StringCrypto

@Keep
class GravityBean : BaseBean, MultiItemEntity {
    var type = 0
    var id = 0
    var depth = 0
    var downloadCount = 0
    var likeCount = 0
    var previewImage: String? = null
    var size: Long = 0
    var wallpaperName: String? = null
    /**
     * Starts as null, not as an empty list, so readers must handle null.
     */
    var imageGroup: ArrayList<GravityGroup>? = null
    var maskAble = false
    var sourceType = 0
    var xlist: ArrayList<Float>? = null
    var fm = true
    var mb = false

    /**
     * The setter is private, so outside code can read vipFeatures but cannot assign it directly.
     */
    var vipFeatures = 0
        private set

    constructor() : super() {}
    /**
     * Sets the view type at creation, for example GravityBean(2) gives itemType 2.
     */
    constructor(type: Int) : super() {
        this.type = type
    }

    /**
     * Joins every field, vipFeatures included, each after a StringCrypto.decrypt label, and closes
     * with ")".
     */
    override fun toString(): String {
        return StringCrypto.decrypt("") + type +
                StringCrypto.decrypt("") + id +
                StringCrypto.decrypt("") + depth +
                StringCrypto.decrypt("") + downloadCount +
                StringCrypto.decrypt("") + likeCount +
                StringCrypto.decrypt("") + previewImage +
                StringCrypto.decrypt("") + size +
                StringCrypto.decrypt("") + wallpaperName +
                StringCrypto.decrypt("") + imageGroup +
                StringCrypto.decrypt("") + maskAble +
                StringCrypto.decrypt("") + sourceType +
                StringCrypto.decrypt("") + xlist +
                StringCrypto.decrypt("") + fm +
                StringCrypto.decrypt("") + mb +
                StringCrypto.decrypt("") + vipFeatures +
                ")"
    }

    override //重写这个方法
    /**
     * Returns type unchanged, so the adapter's layout choice follows this field.
     */
    val itemType: Int get() {
        return type
    }

    /**
     * Formats the int id as a decimal string, for example 42 becomes "42".
     */
    override fun getExecId(): String {
        return id.toString()
    }

    override fun getExecVipFeatures(): Int {
        return vipFeatures
    }

    /**
     * Returns null every time, so this entry carries no author photo.
     */
    override fun getExecAuthorPhoto(): AuthorBean? {
        return null
    }
}
