/*
 * Binds each LandingBean in the interaction page's horizontal head list with Glide. The preview
 * image goes into the large image view. The label view gets the vip tag when vipFeatures is 1 and
 * the default magic background for any other value.
 */
package com.dalritro.pipi.wallpaper.landing.interact

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import kotlinx.android.synthetic.main.item_magic_head_list.view.*
import com.bumptech.glide.Glide

/**
 * 互动页顶部的落地壁纸横向列表
 */
class LandingHeadAdapter : BaseQuickAdapter<LandingBean, BaseViewHolder>(R.layout.item_magic_head_list, null) {

    override fun convert(holder: BaseViewHolder, item: LandingBean) {
        Glide.with(context).load(item.previewImage).into(holder.itemView.magicHeadPreviewImage)
        Glide.with(context)
            .load(if (item.vipFeatures == 1) R.mipmap.ic_list_item_vip_tag2 else R.mipmap.bg_magic)
            .into(holder.itemView.magictypeLabel)
    }
}
