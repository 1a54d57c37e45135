/*
 * Holds one wallpaper item's data as mutable properties with defaults, so an instance can be
 * created empty and then filled one field at a time. The constructor's type is returned unchanged
 * as itemType, which lets a BaseRecyclerViewAdapterHelper multi-type adapter pick a layout for
 * each item. getCoverUrl and getBgUrl read the first and second entries of imageGroup. The getExec
 * overrides inherited from BaseBean expose author, id and vipFeatures, and toString joins most
 * fields into one string.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.base.bean.BaseBean

import com.chad.library.adapter.base.entity.MultiItemEntity
import unnamed.StringCrypto

@Keep
open class WallPaperBean(var type : Int = 0) : BaseBean(),MultiItemEntity {
    var collectNum = 0
    var collectNumStr = ""
    var designer = ""
    var likeNum = 0
    var likeNumStr = ""
    var tags :String? = ""
    var downloadNum = 0
    var wallpaperImg = ""
    var likeStatus = false
    var id = 0
    var wallpaperName = ""
    var collectStatus = false
    var categoryId = 0
    var author: AuthorBean? = null
    var downloadUrl : String? = ""
    /**
     * Nullable, and it may hold fewer than two images; getCoverUrl reads index 0 and getBgUrl
     * reads index 1.
     */
    var imageGroup : ArrayList<BigImageBean>?  = ArrayList()
    var videoSize = ""
    var reSizeImg = ""
    var vipFeatures = 0
    var isSelect = false
    var imgUrls :ArrayList<String>? = ArrayList()
    var tagDes :String? =""
    var tagName :String? =""
    var tagDayStr :String? =""
    var week :String? =""
    var rowDoc :String? =""
    var videoUrl :String? =""
    var videoImg :String? =""
    var wds :ArrayList<KeyWordsBean> = ArrayList()
    var isClick = false
    var localPathBean : LocalPathBean? = null
    var isOccupy = false
    var startPlayTime : Long = 0
    var previewImage : String?=""

    var make: Boolean = false
    var userMakeWallpaper : Boolean = false
    var userMakeWallpaperId : String? = null

    //first image of imageGroup, or "" when there is none
    fun getCoverUrl(): String {
        // The size check and getOrNull both guard the index, and a null imgUrl also falls back to
        // "", so a null list, an empty list or a missing URL all give ""; a one-image group
        // returns its URL here but "" from getBgUrl.
        val extra = if ((imageGroup?.size ?: 0) >= 1) imageGroup?.getOrNull(0)?.imgUrl?:"" else ""
        return  extra
    }

    //second image of imageGroup, or "" when there is none
    fun getBgUrl(): String {
        val extra = if ((imageGroup?.size ?: 0) >= 2) imageGroup?.getOrNull(1)?.imgUrl?:"" else ""
        return  extra
    }

    override fun toString(): String {
        // Joins field values in a fixed order, each preceded by a StringCrypto.decrypt result, and
        // ends with ")"; unset nullable fields such as tags or author appear as the text null.
        return StringCrypto.decrypt("")+
                type+
                StringCrypto.decrypt("")+
                pageNo+
                StringCrypto.decrypt("")+
                videoUrl+
                StringCrypto.decrypt("")+
                downloadUrl+
                StringCrypto.decrypt("")+
                collectNum+
                StringCrypto.decrypt("")+
                collectNumStr+
                StringCrypto.decrypt("")+
                designer+
                StringCrypto.decrypt("")+
                likeNum+
                StringCrypto.decrypt("")+
                likeNumStr+
                StringCrypto.decrypt("")+
                tags+
                StringCrypto.decrypt("")+
                downloadNum+
                StringCrypto.decrypt("")+
                wallpaperImg+
                StringCrypto.decrypt("")+
                likeStatus+
                StringCrypto.decrypt("")+
                id+
                StringCrypto.decrypt("")+
                wallpaperName+
                StringCrypto.decrypt("")+
                categoryId+
                StringCrypto.decrypt("")+
                collectStatus+
                StringCrypto.decrypt("")+
                imageGroup+
                StringCrypto.decrypt("")+
                videoSize+
                StringCrypto.decrypt("")+
                reSizeImg+
                StringCrypto.decrypt("")+
                vipFeatures+
                StringCrypto.decrypt("")+
                author+
                StringCrypto.decrypt("")+
                wallpaperExposure+
                StringCrypto.decrypt("")+
                wallpaperIntentionPercent+
                StringCrypto.decrypt("")+
                imgUrls+
                StringCrypto.decrypt("")+
                tagDes+
                StringCrypto.decrypt("")+
                tagName+
                StringCrypto.decrypt("")+
                tagDayStr+
                StringCrypto.decrypt("")+
                rowDoc+
                StringCrypto.decrypt("")+
                week+
                StringCrypto.decrypt("")+
                itemType+
                ")"
    }

    override fun getExecAuthorPhoto(): AuthorBean?
        = author

    /**
     * The Int id is converted with toString, so an unset id comes out as "0", not an empty string.
     */
    override fun getExecId(): String
        = id.toString()

    override fun getExecVipFeatures(): Int
        = vipFeatures

    /**
     * The multi-item adapter reads this for each position, and it always equals type.
     */
    override val itemType: Int get() {
        return type
    }
}
