/*
 * Binds a multi-type list of LandingBean items. Type 0 rows show a preview image, a type label and
 * debug info. Types 1 and 2 bind the same row and then load an ad into its flAd container, each
 * type with its own ad tag. A preview comes from a cached local file when that file exists,
 * otherwise from the item's remote previewImage. The preview background colour cycles through four
 * colours by list position.
 */
package com.dalritro.pipi.wallpaper.landing

import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ListShowEffectHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import java.io.File
import unnamed.AdController
import unnamed.AdFrequencyLimiter
import com.chad.library.adapter.base.module.LoadMoreModule
import unnamed.DebugInfoBinder
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class LandingItemFragmenAdapter : BaseMultiItemQuickAdapter<LandingBean, BaseViewHolder>(null),
    LoadMoreModule {

    /**
     * Resolved once, on the first ad bind, and reused for every later ad.
     */
    private val topActivity by lazy{
        ActivityUtils.getTopActivity()
    }
    /**
     * Read once when the adapter is created.
     */
    private var cachePath = WallPaperModuleHelper.getTempCacheDir()

    init {
        // These view-type keys must match the LandingBean.type values switched on in convert.
        // Types 1 and 2 share one layout.
        addItemType(0, R.layout.item_landing_adapter_list)
        addItemType(1, R.layout.item_landing_adapter_list_for_ad)
        addItemType(2, R.layout.item_landing_adapter_list_for_ad)
    }

    override fun convert(helper: BaseViewHolder, item: LandingBean) {
        // A type other than 0, 1 or 2 binds nothing, so a recycled view keeps its old contents.
        when (item.type) {
            0 -> {
                bindBasicItem(helper, item)
            }
            1 -> {
                bindAdItem(1, helper, item)
            }
            2 -> {
                bindAdItem(2, helper, item)
            }
        }
    }

    private fun bindBasicItem(helper: BaseViewHolder, item: LandingBean) {
        ListShowEffectHelper.showEffect(helper.itemView.findViewById<LottieAnimationView>(R.id.lottieAnimView),item)

        helper.itemView.findViewById<ImageView>(R.id.landingPreviewImage)
            .setBackgroundColor(pickBackgroundColor(helper.layoutPosition))


        // The cache path is cachePath + id, plus one decoded suffix when make is true, plus a
        // second decoded suffix.
        val stringBuffer = StringBuffer(cachePath)
        stringBuffer.append(item.id)
        if(item.make) stringBuffer.append(StringCrypto.decode(""))
        stringBuffer.append(StringCrypto.decode(""))

        val file = File(stringBuffer.toString())
        if (file.exists()) {
            Glide.with(context)
                .load(file)
                .into(helper.itemView.findViewById<ImageView>(R.id.landingPreviewImage))
        } else {
            Glide.with(context)
                .load(item.previewImage)
                .into(helper.itemView.findViewById<ImageView>(R.id.landingPreviewImage))
        }

        // Only vipFeatures == 1 gets the VIP tag. Every other value gets bg_landing.
        if (item.vipFeatures == 1) {
            Glide.with(context)
                .load(R.mipmap.ic_list_item_vip_tag2)
                .into(helper.itemView.findViewById<ImageView>(R.id.landingTypeLabel))
        } else {
            Glide.with(context)
                .load(R.mipmap.bg_landing)
                .into(helper.itemView.findViewById<ImageView>(R.id.landingTypeLabel))
        }
        DebugInfoBinder.showDebugInfo(helper.itemView.findViewById<LinearLayout>(R.id.llDebugRoot),item)
    }

    private fun bindAdItem(type: Int, helper: BaseViewHolder, item: LandingBean) {
        bindBasicItem(helper, item)
        // Clears any ad view left from the holder's previous binding before a new one loads.
        helper.itemView.findViewById<FrameLayout>(R.id.flAd).removeAllViews()
        val tag = when (type) {
            1 -> {
                AdTag.AD_33027
            }
            2 -> {
                AdTag.AD_33020
            }
            else -> {
                // convert passes only 1 or 2 here, so this null branch is never reached from
                // convert.
                null
            }
        }
        if (tag != null) {
            // Uses the holder's position and a limit that AdFrequencyLimiter computes for this
            // container, then shows the ad in the cached top activity.
            AdController.AdLoaderBuilder(tag)
                .position(helper.layoutPosition)
                .withLimit(AdFrequencyLimiter.checkLimit(helper.itemView.findViewById<FrameLayout>(R.id.flAd)))
                .prepare()
                .build()
                .showAd(topActivity)
        }
    }

    /**
     *  按位置循环选取预览图的背景颜色
     */
    private fun pickBackgroundColor(position: Int): Int {
        // Position 6 gives 6 % 4 = 2, the third colour. A negative position such as -1 gives -1 %
        // 4 = -1 in Kotlin, so it lands in else.
        return when (position % 4) {
            0 -> Color.parseColor(StringCrypto.decode(""))
            1 -> Color.parseColor(StringCrypto.decode(""))
            2 -> Color.parseColor(StringCrypto.decode(""))
            3 -> Color.parseColor(StringCrypto.decode(""))
            else -> Color.parseColor(StringCrypto.decode(""))
        }
    }

}
