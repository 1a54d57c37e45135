/*
 * Feeds the horizontal wallpaper strip inside each hot-topic row, mapping itemType 0 to a
 * wallpaper cell and itemType 4 to a "more" cell.
 */
package com.dalritro.pipi.wallpaper.home.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.bumptech.glide.Glide

class HotItemListAdapter : BaseMultiItemQuickAdapter<WallPaperBean, BaseViewHolder>() {
    init {
        addItemType(0, R.layout.item_hot_tag_item_list)
        addItemType(4, R.layout.item_hot_tag_item_list_more)
    }

    override fun convert(helper: BaseViewHolder, item: WallPaperBean) {
        // Only type 0 cells are filled with a name and cover image; type 4 cells keep their
        // inflated layout, and their clicks are handled by HotSubjectAdapter.
        when (helper.itemViewType) {
            0 -> {
                helper.itemView.findViewById<TextView>(R.id.tvName).text = item.wallpaperName
                Glide.with(context).load(item.wallpaperImg).into(helper.itemView.findViewById<ImageView>(R.id.imgCover))
            }
        }
    }
}
