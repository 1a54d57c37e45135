/*
 * Binds AppInfoBean rows into a selectable icon list: each row loads its icon from url with Glide,
 * shows the label and draws a chosen or unchosen mark from select. Clicking a row flips select on
 * the bean itself and redraws only that row's mark, so the beans hold the choice a caller reads
 * back. Every row here is selectable; enable2Set is not consulted.
 */
package com.dalritro.pipi.wallpaper.theme

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.bumptech.glide.Glide
import unnamed.StringCrypto

/**
 * <pre>
 *     desc   : 应用图标列表 Adapter
 * </pre>
 */
class DownLoadIconListAdapter : BaseQuickAdapter<AppInfoBean, BaseViewHolder>(R.layout.item_set_icon_list_item) {

    override fun convert(holder: BaseViewHolder, bean: AppInfoBean) {
        Tag.logTag(StringCrypto.decrypt("") + bean.url)
        bean.url?.let { url ->
            Glide.with(context)
                .load(url)
                .into(holder.itemView.findViewById<ImageView>(R.id.imgIcon))
        }

        holder.itemView.findViewById<TextView>(R.id.tvLabel).text = bean.label
        updateSelectIcon(holder, bean)

        // The listener captures this row's bean, so when the holder is rebound the new listener
        // replaces it with the new bean.
        holder.itemView.rootView.setOnClickListener { onSelectClick(bean, holder, it) }
    }

    /**
     * 更新 Select Icon
     */
    private fun updateSelectIcon (holder: BaseViewHolder, bean: AppInfoBean) {
        holder.itemView.findViewById<ImageView>(R.id.imgSelect).setBackgroundResource(if (bean.select) {
            R.mipmap.ic_decorate_choose_yes
        } else {
            R.mipmap.ic_decorate_choose_no
        })
    }

    companion object {
        /**
         * 点击选择当前选项
         */
        private fun onSelectClick (bean: AppInfoBean, holder: BaseViewHolder, v: View) {
            // Reads the old flag first: select true becomes false and shows the no mark, and the
            // reverse; no adapter notify call is made, only this row's image changes.
            val isSelect = bean.select
            holder.itemView.findViewById<ImageView>(R.id.imgSelect).setBackgroundResource(if (isSelect) {
                R.mipmap.ic_decorate_choose_no
            } else {
                R.mipmap.ic_decorate_choose_yes
            })
            bean.select = !isSelect
        }
    }
}
