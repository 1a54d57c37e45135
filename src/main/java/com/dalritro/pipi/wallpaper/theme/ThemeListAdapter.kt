/*
 * Binds theme rows and ad rows in one multi-type list with load-more support. Each item's itemType
 * picks both the layout and the bind path: type 0 fills the theme card from the bean, while types
 * 1 and 2 load an ad into the row's flAd frame through AdController, each with a different ad tag.
 * The ad-holder factory and AdContainer builder map type 51 to a banner holder.
 */
package com.dalritro.pipi.wallpaper.theme

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import de.hdodenhof.circleimageview.CircleImageView
import unnamed.AdContainer
import unnamed.AdController
import unnamed.AdFrequencyLimiter
import unnamed.AdObject2
import unnamed.AdViewDelegate
import com.chad.library.adapter.base.module.LoadMoreModule
import unnamed.BannerAdViewHolder
import com.bumptech.glide.Glide

class ThemeListAdapter : BaseMultiItemQuickAdapter<ThemeBean, BaseViewHolder>(),
    LoadMoreModule {

    init {
        // 0 常规, 1 和 2 为广告
        addItemType(0, R.layout.item_theme_list)
        // Both ad types share one layout; only the ad tag chosen in bindAdItem differs.
        addItemType(1, R.layout.item_theme_list_for_ad)
        addItemType(2, R.layout.item_theme_list_for_ad)
    }

    /**
     * Looked up once on first access and then kept, so a later change of top activity is not seen;
     * while it is null, no ad is shown.
     */
    private val topActivity: Activity? by lazy {
        ActivityUtils.getTopActivity()
    }


    override fun convert(holder: BaseViewHolder, item: ThemeBean) {
        // Any other itemType binds nothing.
        when (item.itemType) {
            0 -> {
                bindNormalItem(holder, item)
            }

            1 -> {
                bindAdItem(1, holder)
            }

            2 -> {
                bindAdItem(2, holder)
            }
        }
    }


    private fun bindAdItem(itemType: Int, holder: BaseViewHolder) {
        // A recycled holder can still host a previous ad, so the frame is cleared before a new one
        // is loaded.
        holder.itemView.findViewById<FrameLayout>(R.id.flAd).removeAllViews()
        topActivity?.let {
            // Type 1 maps to AD_33029 and type 2 to AD_33022; any other type gives null, and no ad
            // is loaded.
            val adTag = when (itemType) {
                1 -> {
                    AdTag.AD_33029
                }

                2 -> {
                    AdTag.AD_33022
                }

                else -> {
                    null
                }
            }
            adTag?.let {
                // The request carries the row's current layout position and a limiter built on the
                // same frame, and is shown in the top activity.
                AdController.AdLoaderBuilder(adTag)
                    .setPosition(holder.layoutPosition)
                    .setLimiter(
                        AdFrequencyLimiter.limit(
                            holder.itemView.findViewById<FrameLayout>(
                                R.id.flAd
                            )
                        )
                    )
                    .build().prepare().showAd(topActivity!!)
            }
        }
    }


    private fun createAdHolder(
        itemType: Int,
        parentContext: Context,
        parent: ViewGroup,
        data: AdObject2<*>
    ): AdViewDelegate? {
        // Only type 51 gets a holder, a BannerAdViewHolder; every other type yields null.
        return when (itemType) {
            51 -> {
                BannerAdViewHolder(parentContext, parent)
            }
            else -> {
                null
            }
        }
    }

    private fun bindNormalItem(holder: BaseViewHolder, item: ThemeBean) {
        Glide
            .with(context)
            .load(item.coverImg)
            .into(holder.itemView.findViewById<ImageView>(R.id.imgCover))

        // The avatar is loaded only when both the author and its headUrl are present, with a
        // placeholder shown while it loads.
        item.author?.headUrl?.let {
            Glide.with(context)
                .load(it)
                .placeholder(R.drawable.place_holder_c12).into(holder.itemView.findViewById<CircleImageView>(R.id.imgAuthor))
        }
        holder.itemView.findViewById<TextView>(R.id.tvName).text = item.themeTitle ?: ""
        holder.itemView.findViewById<TextView>(R.id.tvAuthor).text = item.author?.name ?: ""
        holder.itemView.findViewById<TextView>(R.id.tvUseInfo).text = item.usedCountStr ?: ""
        // Both branches set the visibility because holders are reused; only a vipFeatures value of
        // 1 shows the badge.
        if (item.vipFeatures == 1) {
            holder.itemView.findViewById<ImageView>(R.id.vipLogo).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.vipLogo).visibility = View.GONE
        }
    }


    private fun buildAdLoader(parent: ViewGroup): AdContainer {
        // Ad views for this container come from createAdHolder, and parent becomes its container.
        return AdContainer().apply {
            setAdData { adType, parentContext, parent, adObject ->
                return@setAdData createAdHolder(adType, parentContext, parent, adObject)
            }
            setContainer(parent)
        }
    }


}
