/*
 * Binds a mixed list of wallpaper beans into grid cells and opens the matching preview screen when
 * an item is tapped. convert loads the preview image with Glide, plays the list show effect, sets
 * the VIP or type badge, then fills or hides the ad slot. Each ad load shows its ad only if the
 * controller's extra still equals the holder's layout position. openPreview records a tracking
 * event, then passes gravity and landing previews the sub-list of that type plus the tapped item's
 * index within it. hostActivity must be set before ads can load.
 */
package com.dalritro.pipi.wallpaper.home.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ListDataHelper.ListAdType
import com.dalritro.pipi.wallpaper.base.ListShowEffectHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.gravity.core3.GravityBeanList
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.landing.data.LandingBeanList
import com.dalritro.pipi.wallpaper.landing.preview.LandingPreviewActivity
import com.dalritro.pipi.wallpaper.magic.MagicPreviewActicity
import unnamed.AdController
import unnamed.AdFrequencyLimiter
import unnamed.AdListener2
import com.chad.library.adapter.base.module.LoadMoreModule
import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class InteractSelectionListAdapter(mActivity: Activity? = null) :
    BaseQuickAdapter<BaseBean, BaseViewHolder>(R.layout.item_interact_selection_list_adapter),
    LoadMoreModule {

    /**
     * Host for loading and showing cover ads. While null, an item with an ad type leaves its ad
     * slot untouched. It can be replaced later through setActivity.
     */
    private var hostActivity: Activity? = mActivity

    // 获取各种类型的小icon
    @DrawableRes
    private fun getTypeIconRes(bean: BaseBean): Int {
        // -1 means no type badge and is checked in bindTypeIcon. Plain wallpapers and unknown
        // types fall here.
        return when (bean) {
            is GravityBean -> R.mipmap.icon_wallpaper_type_3d
            is LandingBean -> R.mipmap.icon_wallpaper_type_landing
            is MagicBean -> R.mipmap.icon_wallpaper_type_magic
            else -> -1
        }
    }

    private fun getPreviewUrl(bean: BaseBean): String? {
        // Unknown types give an empty string, which convert skips just as it skips null.
        return when (bean) {
            is WallPaperBean -> bean.reSizeImg
            is GravityBean -> bean.previewImage
            is LandingBean -> bean.previewImage
            is MagicBean -> bean.previewImage
            else -> ""
        }
    }

    private fun bindAdView(bean: BaseBean, holder: BaseViewHolder) {
        // Items without an ad type hide the slot, so a recycled holder doesn't keep showing an
        // earlier container.
        if (bean.coverAdType == ListAdType.NULL) {
            holder.itemView.findViewById<FrameLayout>(R.id.flAd).visibility = View.GONE
            return
        }
        val activity = hostActivity ?: return
        holder.itemView.findViewById<FrameLayout>(R.id.flAd).visibility = View.VISIBLE
        // Clears ad views left in a recycled holder before a new load.
        holder.itemView.findViewById<FrameLayout>(R.id.flAd).removeAllViews()

        // Only these two ad types map to a tag. Any other non-NULL type loads nothing and leaves
        // the slot visible but empty.
        val adTag = when (bean.coverAdType) {
            ListAdType.FIXED_AD -> AdTag.AD_33037
            ListAdType.N21_AD -> AdTag.AD_33038
            else -> null
        }
        adTag?.let {
            AdController.AdLoaderBuilder(it)
                .setPosition(holder.layoutPosition)
                .setContainer(AdFrequencyLimiter.limit(holder.itemView.findViewById<FrameLayout>(R.id.flAd)))
                .setCallback(object : AdListener2() {
                    override fun onAdLoaded(el: AdController) {
                        val position = holder.layoutPosition
                        val extra = el.extra
                        // The holder may be rebound while the ad loads. For example, an ad whose
                        // extra is 4 arrives when the holder sits at position 9, so 4 != 9 and the
                        // ad is dropped.
                        if (extra !is Int || position != extra) {
                            return
                        }
                        el.showInAdView(activity)
                    }
                })
                .build()
                .load(activity)
        }
    }

    private fun bindTypeIcon(holder: BaseViewHolder, bean: BaseBean) {
        val imgWallpaperType = holder.itemView.findViewById<ImageView>(R.id.imgWallpaperType)
        val imgVipTag = holder.itemView.findViewById<ImageView>(R.id.imgVipTag)
        // Both badges are reset first because holders are recycled.
        imgWallpaperType.visibility = View.GONE
        imgVipTag.visibility = View.GONE
        // The VIP tag takes precedence, so VIP items never show a type icon.
        if (bean.execVipFeatures == 1) {
            imgVipTag.visibility = View.VISIBLE
        } else {
            val iconRes = getTypeIconRes(bean)
            if (iconRes != -1) {
                imgWallpaperType.visibility = View.VISIBLE
                imgWallpaperType.setImageResource(iconRes)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, bean: BaseBean) {
        val previewUrl = getPreviewUrl(bean)
        if (previewUrl != null && !TextUtils.isEmpty(previewUrl)) {
            Glide.with(context).load(previewUrl).into(holder.itemView.findViewById<ImageView>(R.id.imgPreView))
        }
        ListShowEffectHelper.showEffect(holder.itemView.findViewById<LottieAnimationView>(R.id.lottieAnimView), bean)

        bindTypeIcon(holder, bean)
        // Ad binding runs last because it may return early when hostActivity is null.
        bindAdView(bean, holder)
    }

    /**
     * 获取当前集合中对应的类型集合
     */
    inline fun <reified T> getAllBeans(): ArrayList<T> {
        val beans = ArrayList<T>()
        // Keeps the adapter's data order, so indexes match the sub-list that is passed to the
        // preview.
        data.forEach {
            if (it is T) {
                beans.add(it)
            }
        }
        return beans
    }

    // 返回元素在列表中的位置，找不到时返回 0
    fun <T> indexOfItem(o: T, list: ArrayList<T>): Int {
        var index = 0
        for (i in 0 until list.size) {
            // Matches with ==, so this is equals(), not identity.
            if (list[i] == o) {
                index = i
                break
            }
        }
        return index
    }

    fun openPreview(i: Int) {
        val bean = data[i]

        // Stays -1 when the bean's execId cannot be converted to an Int.
        var execId = -1
        try {
            execId = bean.execId.toInt()
        } catch (e: Exception) {
        }
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.createEvent(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                execId = execId
            )
        )

        val pageTag = PageTag.INTERACT_SELECTION
        // Other bean types, including WallPaperBean, are only tracked and open no preview.
        when (bean) {
            is GravityBean -> {
                val beans = getAllBeans<GravityBean>()
                // Example: data [Gravity A, Landing B, Gravity C] and a tap at 2 give beans [A, C]
                // and index 1.
                val index = indexOfItem(bean, beans)
                GravityPreviewActivity.start(context, GravityBeanList().apply {
                    this.position = index
                    this.listData = beans
                }, pageTag)
            }
            is LandingBean -> {
                val beans = getAllBeans<LandingBean>()
                val index = indexOfItem(bean, beans)
                LandingPreviewActivity.start(context, LandingBeanList().apply {
                    this.position = index
                    this.listData = beans
                }, pageTag = pageTag)
            }
            is MagicBean -> {
                // Magic previews get only the tapped bean, not a list.
                MagicPreviewActicity.launch(context, bean, pageTag = pageTag)
            }
        }
    }

    fun getActivity(): Activity? {
        return hostActivity
    }

    fun setActivity(activity: Activity?) {
        hostActivity = activity
    }
}
