/*
 * Holds one magic wallpaper item for a multi-type list. The list adapter reads itemType, which
 * mirrors the constructor's type. The BaseBean overrides give shared code the id as text, the VIP
 * value and a null author photo.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.magic.element.ElementBean
import com.chad.library.adapter.base.entity.MultiItemEntity
import unnamed.StringCrypto

@Keep
class MagicBean(var type: Int = 0) : BaseBean(), MultiItemEntity {
    /**
     * Can be set only from inside this class and starts false.
     */
    var make: Boolean = false
        private set
    var userMake: Boolean = false
    var auhor: String? = null
    var downloadCount: Int = 0
    var elementGroup: ArrayList<ElementBean> = arrayListOf()
    var id: Int = 0
    var likeCount: Int = 0
    var previewImage: String? = null
    var sourceImage: String? = null
    var size: Int = 0
    var vipFeatures: Int = 0
    var wallpaperName: String? = null

    /**
     * Read on each access, so changing type later also changes the view type the adapter picks.
     */
    override val itemType: Int get() = type

    /**
     * Converts the numeric id to text; for example, id 42 becomes "42".
     */
    override fun getExecId(): String = id.toString()

    /**
     * Always null for this item.
     */
    override fun getExecAuthorPhoto(): AuthorBean? = null

    override fun getExecVipFeatures(): Int = vipFeatures

    override fun toString(): String {
        // Joins each field's value after a label from StringCrypto.decrypt and ends with a closing
        // parenthesis.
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
                StringCrypto.decrypt("") + make + ")"
    }
}
