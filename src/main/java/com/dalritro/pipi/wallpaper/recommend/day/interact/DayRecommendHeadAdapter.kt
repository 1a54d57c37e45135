/*
 * Binds each WallPaperBean to an item_magic_head_list row: convert hides the magictypeLabel image
 * and has Glide load the bean's reSizeImg into the preview image, so each row shows only the
 * picture.
 */
package com.dalritro.pipi.wallpaper.recommend.day.interact

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.chad.library.adapter.base.module.LoadMoreModule
import com.bumptech.glide.Glide

/**
 * 列表头部 适配器
 *
 */
class DayRecommendHeadAdapter : BaseQuickAdapter<WallPaperBean,BaseViewHolder>(R.layout.item_magic_head_list),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder,item: WallPaperBean) {
        holder.itemView.findViewById<ImageView>(R.id.magictypeLabel).visibility =
          View.GONE
        // Glide is tied to the adapter's context, so the load follows that context's lifecycle.
        Glide.with(context).load(item.reSizeImg).into(
          holder.itemView.findViewById<ImageView>(R.id.magicHeadPreviewImage))
    }
}
