/*
 * Binds a multi-type widget list. Type 0 rows show a cover image and a name, while types 1 and 2
 * are ad slots that share one layout and differ only in the ad tag.
 */
package com.dalritro.pipi.wallpaper.widget

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import unnamed.AdController
import unnamed.AdFrequencyLimiter
import com.bumptech.glide.Glide

/**
 * 超级小组件列表 适配器
 */
class SuperWidgetListAdapter() : BaseMultiItemQuickAdapter<WidgetInfoBean, BaseViewHolder>() {

    init {
        addItemType(0, R.layout.item_super_widget_list)
        addItemType(1, R.layout.item_super_widget_list_for_ad)
        addItemType(2, R.layout.item_super_widget_list_for_ad)
    }

    override fun convert(holder: BaseViewHolder, item: WidgetInfoBean) {
        when (item.itemType) {
            // The ad container is emptied on every bind, so a recycled holder does not keep an old
            // ad. Loading needs an Activity; if the item view's context is not one, binding
            // returns and leaves the container empty. Type 1 loads AD_33029, and type 2 loads
            // AD_33022 at the holder's layout position.
            1, 2 -> {
                holder.getView<FrameLayout>(com.prirara.mfmmbz.R.id.flAd).apply {
                    removeAllViews()
                }.run {
                    val activity: Activity = holder.itemView.context as? Activity ?: return
                    AdController.AdLoaderBuilder(
                        if (item.itemType == 1) AdTag.AD_33029 else AdTag.AD_33022
                    ).setPosition(holder.layoutPosition).setContainer(
                        AdFrequencyLimiter.canAdShow(this)
                    ).build().createLoader().load(activity)
                }
            }
            else -> {
                // A null thumbnail URL or a null name is replaced with an empty string before use.
                holder.getView<ImageView>(com.prirara.mfmmbz.R.id.imgCover).run {
                    Glide.with(
                        this@SuperWidgetListAdapter.context
                    ).load(
                        item.widgetThumbUrl ?: ""
                    ).into(this)
                }
                holder.getView<TextView>(com.prirara.mfmmbz.R.id.tvName).run {
                    text = item.widgetName ?: ""
                }
            }
        }
    }
}
