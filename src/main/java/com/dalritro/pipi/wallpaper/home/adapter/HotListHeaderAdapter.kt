/*
 * Shows topic names as tag labels at the top of the hot list, giving each label one of three
 * backgrounds picked at random every time the cell is bound.
 */
package com.dalritro.pipi.wallpaper.home.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean

/**
 * 热门列表顶部话题列表适配器
 */
class HotListHeaderAdapter : BaseQuickAdapter<TagGroupBean, BaseViewHolder>(R.layout.item_header_wallpaper_list_for_hot_list) {

    override fun convert(holder: BaseViewHolder, item: TagGroupBean) {
        holder.itemView.findViewById<TextView>(R.id.tvTag).text = item.name

        val background = holder.itemView.findViewById<TextView>(R.id.tvTag)

        //设置随机背景
        applyRandomBackground(background)
    }

    /**
     * Math.random() is in [0, 1), so multiplying by 3 and truncating gives 0, 1 or 2; for example
     * 0.71 * 3 = 2.13 becomes 2 and selects bg_hot_tag3_c16. A recycled label can therefore change
     * colour when it is rebound.
     */
    private fun applyRandomBackground(view: TextView) {
        // 使用随机数生成器选择三个之一的背景
        val randomBackground = (Math.random() * 3).toInt()

        when (randomBackground) {
            0 -> {
                view.setBackgroundResource(R.drawable.bg_hot_tag1_c16)
            }
            1 -> {
                view.setBackgroundResource(R.drawable.bg_hot_tag2_c16)
            }
            2 -> {
                view.setBackgroundResource(R.drawable.bg_hot_tag3_c16)
            }
            else -> {
                view.setBackgroundResource(R.drawable.bg_hot_tag1_c16)
            }
        }
    }
}
