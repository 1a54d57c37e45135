/*
 * Binds `GravityBean` items into grid cells chosen by `item.type`. Type 0 uses the plain item
 * layout, while types 1 and 2 share the ad layout. Ad cells first bind the same preview as a plain
 * cell, then load an ad into `flAd`, and the type decides which ad slot is used.
 */
package com.dalritro.pipi.wallpaper.gravity

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import kotlinx.android.synthetic.main.item_gravity_list.view.gravityPreviewImage
import kotlinx.android.synthetic.main.item_gravity_list.view.imgTag
import kotlinx.android.synthetic.main.item_gravity_list.view.llDebugRoot
import kotlinx.android.synthetic.main.item_gravity_list_for_ad.view.flAd
import unnamed.AdController
import unnamed.AdContainer
import unnamed.AdFrequencyLimiter
import com.chad.library.adapter.base.module.LoadMoreModule
import unnamed.DebugInfoBinder
import com.bumptech.glide.Glide

class GravityAdapter : BaseMultiItemQuickAdapter<GravityBean, BaseViewHolder>(), LoadMoreModule {
    init {
        // These type numbers must match the values in `GravityBean.type` that `convert` switches
        // on.
        addItemType(0, R.layout.item_gravity_list)
        addItemType(1, R.layout.item_gravity_list_for_ad)
        addItemType(2, R.layout.item_gravity_list_for_ad)
    }

    /**
     * Resolved once, on first use by an ad cell, and then kept for the life of the adapter.
     */
    private val activity: Activity by lazy {
        ActivityUtils.getTopActivity()
    }

    override fun convert(helper: BaseViewHolder, item: GravityBean) {
        // Types other than 0, 1 and 2 leave the cell unbound.
        when (item.type) {
            0 -> {
                bindItem(helper, item)
            }
            1 -> {
                bindAd(1, helper, item)
            }
            2 -> {
                bindAd(2, helper, item)
            }
        }
    }

    private fun bindItem(helper: BaseViewHolder, item: GravityBean) {
        Glide.with(context).load(item.previewImage).into(helper.itemView.gravityPreviewImage)
        // A `vipFeatures` value of 1 shows the VIP tag; any other value shows the 3D badge.
        Glide.with(context).load(if (item.vipFeatures == 1) (R.mipmap.ic_list_item_vip_tag) else R.mipmap.bg_3d)
                .into(helper.itemView.imgTag)

        DebugInfoBinder.showDebugInfo(helper.itemView.llDebugRoot, item)
    }

    private fun bindAd(adTag: Int, helper: BaseViewHolder, item: GravityBean) {
        // Because ad cells call `bindItem`, the ad layout must also provide `gravityPreviewImage`,
        // `imgTag` and `llDebugRoot`.
        bindItem(helper, item)

        // A recycled holder may still contain an earlier ad, so the container is emptied before
        // loading a new one.
        helper.itemView.flAd.removeAllViews()
        var tag: AdTag? = when (adTag) {
            1 -> AdTag.AD_33028
            2 -> AdTag.AD_33021
            else -> null
        }
        if (tag != null) {
            // The holder's layout position goes along as the loader's extra, and the ad shows
            // itself automatically inside `flAd`.
            AdController.AdLoaderBuilder(tag)
                    .withExtra(helper.layoutPosition)
                    .withAdContainer(AdContainer().apply { container = helper.itemView.flAd })
                    .withAutoShow()
                    .build()
                    .showAd(activity)
        }
    }
}
