/*
 * Binds wallpaper items to list cells in an adapter that supports load-more paging. Each cell's
 * preview ImageView gets a background color picked from its position, then Glide loads the item's
 * resized image into the same view, so the color sits behind the image.
 */
package com.dalritro.pipi.wallpaper.make.history

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.chad.library.adapter.base.module.LoadMoreModule
import com.bumptech.glide.Glide
import unnamed.StringCrypto.decode

/**
 * 描述 :我的某个tab 列表
 */
class MakeHistoryAdapter : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.item_make_history_adapter_list), LoadMoreModule {


    /**
     * Cycles four colors by position modulo 4; for example, position 6 gives 6 % 4 = 2, the third
     * color. The else branch is reached only for negative input, because Kotlin's % keeps the
     * dividend's sign (-1 % 4 = -1).
     */
    private fun pickBackgroundColor(sourceColor: Int): Int {
        return when (sourceColor % 4) {
            0 -> {
                Color.parseColor(decode(""))
            }
            1 -> {
                Color.parseColor(decode(""))
            }
            2 -> {
                Color.parseColor(decode(""))
            }
            3 -> {
                Color.parseColor(decode(""))
            }
            else -> {
                Color.parseColor(decode(""))
            }
        }
    }

    /**
     * The color follows layoutPosition, not the item, so an item can get a different color after
     * items shift.
     */
    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        holder.itemView.findViewById<ImageView>(R.id.makeHistoryPreviewImage)!!.setBackgroundColor(pickBackgroundColor(holder.layoutPosition))
        Glide.with(context).load(item.reSizeImg).into(holder.itemView.findViewById(R.id.makeHistoryPreviewImage))


    }
}
