/*
 * Binds each theme app to a grid cell showing its icon, label and selection indicator. Only apps
 * flagged as choosable can be tapped to flip their own select value. The fragment reads that value
 * on install and rewrites it on select-all.
 */
package com.dalritro.pipi.wallpaper.assorted.theme

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class IconListAdapter :
    BaseQuickAdapter<AppInfoBean, BaseViewHolder>(R.layout.item_set_icon_list_item) {

    override fun convert(holder: BaseViewHolder, bean: AppInfoBean) {
        Tag.log(StringCrypto.decode("") + (bean.url))
        bean.url?.let {
            Glide.with(this.context).load(it).into(holder.itemView.findViewById<ImageView>(R.id.imgIcon))
        }

        holder.itemView.findViewById<TextView>(R.id.tvLabel).text = bean.label
        val itemRootView: View = holder.itemView.rootView

        // Choosable apps show the indicator at full opacity and toggle on tap. Other apps hide it,
        // are made non-clickable and are dimmed to 0.4 alpha.
        if (bean.enable2Set) {
            holder.itemView.findViewById<ImageView>(R.id.imgSelect).visibility = View.VISIBLE
            updateSelectIcon(holder, bean)
            itemRootView.setOnClickListener { toggleSelectOnClick(bean, holder, it) }
            itemRootView.isClickable = true
            itemRootView.alpha = 1.0f
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imgSelect).visibility = View.GONE
            itemRootView.isClickable = false
            itemRootView.alpha = 0.4f
        }
    }

    private fun updateSelectIcon(holder: BaseViewHolder, bean: AppInfoBean) {
        holder.itemView.findViewById<ImageView>(R.id.imgSelect).setBackgroundResource(
            if (bean.select) R.mipmap.ic_decorate_choose_yes else R.mipmap.ic_decorate_choose_no
        )
    }

    /**
     * Flips the bean's flag and swaps this cell's indicator directly, with no adapter notify.
     * Nothing here updates the fragment's select-all state.
     */
    private fun toggleSelectOnClick(bean: AppInfoBean, holder: BaseViewHolder, v: View) {
        val wasSelected = bean.select
        holder.itemView.findViewById<ImageView>(R.id.imgSelect).setBackgroundResource(
            if (wasSelected) R.mipmap.ic_decorate_choose_no else R.mipmap.ic_decorate_choose_yes
        )
        bean.select = !wasSelected
    }
}
