/*
 * Fills each header cell with its PreImgBean's image, loaded by Glide with a placeholder shown
 * while it loads. Beans with a null url skip loading entirely.
 */
package com.dalritro.pipi.wallpaper.theme

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R

import com.bumptech.glide.Glide

class ThemeDetailHeaderListAdapter : BaseQuickAdapter<PreImgBean, BaseViewHolder> {
    constructor() : super(R.layout.item_theme_detail_header_list)

    override fun convert(holder: BaseViewHolder, bean: PreImgBean) {
        bean.url?.let { url ->
            holder.itemView.findViewById<ImageView>(R.id.imgCover).let {
                Glide.with(context).load(url).placeholder(R.drawable.place_holder_c12).into(it)
            }
        }
    }
}
