/*
 * Binds each suggested search entry to a row of item_search_guess_list, showing its name and a
 * 1-based rank number. convert runs once per row: it sets both texts, lets setRankColor color the
 * top three rank numbers, then colors the name according to the item's type.
 */
package com.dalritro.pipi.wallpaper.search.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.search.bean.SearchGuessItem
import unnamed.StringCrypto

@SuppressLint("SetTextI18n")
class SearchGuessListAdapter : BaseQuickAdapter<SearchGuessItem, BaseViewHolder>(R.layout.item_search_guess_list) {

    /**
     * Only positions 0, 1 and 2 are recolored; for any other position the TextView keeps its
     * current color.
     */
    private fun setRankColor(imgRankNum: TextView, position: Int) {
        when (position) {
            0 -> imgRankNum.setTextColor(Color.parseColor(StringCrypto.decode("")))
            1 -> imgRankNum.setTextColor(Color.parseColor(StringCrypto.decode("")))
            2 -> imgRankNum.setTextColor(Color.parseColor(StringCrypto.decode("")))
        }
    }

    override fun convert(holder: BaseViewHolder, itemData: SearchGuessItem) {
        val tvTagName = holder.itemView.findViewById<TextView>(R.id.tvTagName)
        tvTagName.text = itemData.guessName
        val imgRankNum = holder.itemView.findViewById<TextView>(R.id.imgRankNum)
        // layoutPosition is 0-based, so the first row shows 1 and position 4 shows 5.
        imgRankNum.text = (holder.layoutPosition + 1).toString()
        setRankColor(imgRankNum, holder.layoutPosition)

        // Type 2 and all other types each get their own decoded color for the name.
        when (itemData.type) {
            2 -> {//  标签
                holder.itemView.findViewById<TextView>(R.id.tvTagName)
                    .setTextColor(Color.parseColor(StringCrypto.decode("")))
            }

            else -> {
                holder.itemView.findViewById<TextView>(R.id.tvTagName)
                    .setTextColor(Color.parseColor(StringCrypto.decode("")))
            }
        }
    }
}
