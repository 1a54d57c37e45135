/*
 * Models one landing wallpaper entry with author, counts, preview and source images, size, element
 * groups and make flags. Like GravityBean, it serves both the getExec accessors of BaseBean and
 * MultiItemEntity, where itemType mirrors type for a multi-type list adapter.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.base.bean.BaseBean

import java.util.ArrayList

import com.chad.library.adapter.base.entity.MultiItemEntity
import unnamed.StringCrypto

@Keep
class LandingBean : BaseBean, MultiItemEntity {
    var type = 0
    var auhor: String? = null
    var downloadCount = 0
    /**
     * Starts as an empty list, so callers can iterate it without a null check.
     */
    var elementGroup: ArrayList<LandingElementGroupBean> =
        ArrayList<LandingElementGroupBean>()
    var id = 0
    var likeCount = 0
    var previewImage: String? = null
    var sourceImage: String? = null
    var size = 0
    var vipFeatures = 0
    var wallpaperName: String? = null
    var userMake = false
    /**
     * Has a private setter, so outside code can read make but cannot assign it.
     */
    var make = false
        private set

    constructor() : super() {}
    /**
     * Fixes the item's view type at creation; the no-argument constructor leaves type at 0.
     */
    constructor(type: Int) : super() {
        this.type = type
    }

    /**
     * Lists all thirteen fields in declaration order, each after a StringCrypto.decrypt label, and
     * ends with ")".
     */
    override fun toString(): String {
        return StringCrypto.decrypt("") + type +
                StringCrypto.decrypt("") + auhor +
                StringCrypto.decrypt("") + downloadCount +
                StringCrypto.decrypt("") + elementGroup +
                StringCrypto.decrypt("") + id +
                StringCrypto.decrypt("") + likeCount +
                StringCrypto.decrypt("") + previewImage +
                StringCrypto.decrypt("") + sourceImage +
                StringCrypto.decrypt("") + size +
                StringCrypto.decrypt("") + vipFeatures +
                StringCrypto.decrypt("") + wallpaperName +
                StringCrypto.decrypt("") + userMake +
                StringCrypto.decrypt("") + make +
                ")"
    }

    override //重写这个方法
    /**
     * Returns type, which the adapter uses to choose this item's layout.
     */
    val itemType: Int get() {
        return type
    }

    /**
     * Returns id as text, for example 7 becomes "7".
     */
    override fun getExecId(): String {
        return id.toString()
    }

    override fun getExecVipFeatures(): Int {
        return vipFeatures
    }

    /**
     * Always returns null, so no author photo is supplied.
     */
    override fun getExecAuthorPhoto(): AuthorBean? {
        return null
    }
}
