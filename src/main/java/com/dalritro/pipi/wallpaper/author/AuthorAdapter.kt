/*
 * Binds each WallPaperBean to a grid cell: the preview image first gets one of four background
 * colors picked by the cell's layout position, then Glide loads the item's reSizeImg into that
 * same view.
 */
package com.dalritro.pipi.wallpaper.author

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.chad.library.adapter.base.module.LoadMoreModule
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class AuthorAdapter: BaseQuickAdapter<WallPaperBean,BaseViewHolder>(R.layout.item_make_history_adapter_list),
    LoadMoreModule{
    private fun getBackgroundColor(position: Int): Int {
        // Four branches repeat by position, e.g. position 6 gives 6 % 4 = 2; the else branch is
        // reached only for negative positions, because Kotlin's % keeps the sign.
        return when (position % 4) {
            0 ->
                Color.parseColor(StringCrypto.decode(""))

            1 ->
                Color.parseColor(StringCrypto.decode(""))

            2 ->
                Color.parseColor(StringCrypto.decode(""))

            3 ->
                Color.parseColor(StringCrypto.decode(""))

            else ->
                Color.parseColor(StringCrypto.decode(""))
        }
    }
    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        holder.itemView.findViewById<ImageView>(R.id.makeHistoryPreviewImage)
            .setBackgroundColor(getBackgroundColor(holder.layoutPosition))
        Glide.with(context)
            .load(item.reSizeImg)
            .into(holder.itemView.findViewById<ImageView>(R.id.makeHistoryPreviewImage))
    }
}
