/*
 * Shows each element group's icon with Glide and marks the row at selectedPosition with a confirm
 * mark and a dark outlined background. Every other row gets the light background with no mark.
 */
package com.dalritro.pipi.wallpaper.landing.preview

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.LandingElementGroupBean
import kotlinx.android.synthetic.main.item_element_list.view.*
import com.bumptech.glide.Glide

/**
 * 落地壁纸的元素组选择列表，选中的一组带选中框
 */
class ElementGroupAdapter : BaseQuickAdapter<LandingElementGroupBean, BaseViewHolder>(R.layout.item_element_list, null) {

    /**
     * Defaults to the first row. Setting it redraws every row, so both the old and the new
     * selection update. It is compared with the holder's layoutPosition, which also counts header
     * rows.
     */
    var selectedPosition = 0
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: LandingElementGroupBean) {
        Glide.with(context).load(item.imgUrl).into(holder.itemView.elementIcon)
        if (selectedPosition == holder.layoutPosition) {
            holder.itemView.elementConfirm?.visibility = View.VISIBLE
            holder.itemView.elementBackground?.background = context.getDrawable(R.drawable.bg_ff000000_c8_s1)
        } else {
            holder.itemView.elementConfirm?.visibility = View.GONE
            holder.itemView.elementBackground?.background = context.getDrawable(R.drawable.bg_b3ffffff_c8)
        }
    }
}
