/*
 * Binds keyword labels in a two-column list: each cell shows the keyword's wd text, opens
 * KeywordsActivity for that keyword on tap, and gets a right margin only in the left column so the
 * columns are spaced apart.
 */
package com.dalritro.pipi.wallpaper.home.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.KeyWordsBean
import com.dalritro.pipi.wallpaper.keywords.KeywordsActivity

/**
 * 关键词tab列表适配器
 */
class HomeKeywordsAdapter : BaseQuickAdapter<KeyWordsBean, BaseViewHolder>(R.layout.item_home_tab_list_keywords_item) {

    /**
     * Column gap in pixels, converted from 8dp once when the adapter is created.
     */
    var rightMargin = ConvertUtils.dp2px(8f)

    override fun convert(holder: BaseViewHolder, item: KeyWordsBean) {
        holder.itemView.findViewById<TextView>(R.id.labelName).text = item.wd
        holder.itemView.findViewById<TextView>(R.id.labelName).setOnClickListener {
            //打开新的关键字页面
            KeywordsActivity.start(context, item)
        }

        val index = holder.layoutPosition

        val layoutParams = holder.itemView.layoutParams
        // Margins are reset on every bind because a recycled cell can move between columns;
        // positions 0 and 2 get the 8dp right margin, while 1 and 3 get none.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // 列数为两列
            if ((index % 2) == 0)
                layoutParams.setMargins(0, 0, rightMargin, 0) // 左边的item
            else
                layoutParams.setMargins(0, 0, 0, 0) // 右边的item
        }
    }
}
