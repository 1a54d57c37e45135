/*
 * Binds one background thumbnail per ThemeWallpaperBean into a list cell. It shows the
 * custom-entry overlay for beans flagged isCustom. It draws a selection border on the cell whose
 * layout position equals selectedIndex, and loads coverUrl with Glide. Callers change
 * selectedIndex and then refresh the list to move the border.
 */
package com.dalritro.pipi.wallpaper.theme

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R

import com.bumptech.glide.Glide

class ThemeBgAdapter : BaseQuickAdapter<ThemeWallpaperBean, BaseViewHolder> {
    var adapterType = 0
    var selectedIndex = -1
    /**
     * Type 1 starts with position 1 selected, which is the first preview after the custom entry
     * the fragment puts at position 0. Every other type starts with nothing selected.
     */
    @JvmOverloads
    constructor(type: Int = 0) : super(R.layout.item_theme_bg_list) {
        this.adapterType = type
        when (adapterType) {
            1 -> selectedIndex = 1
            else -> selectedIndex = -1
        }
    }
    override fun convert(holder: BaseViewHolder, bean: ThemeWallpaperBean) {
        if (bean.isCustom) {holder.itemView.findViewById<ConstraintLayout>(R.id.clCustom).visibility = View.VISIBLE} else {holder.itemView.findViewById<ConstraintLayout>(R.id.clCustom).visibility = View.GONE}
        // A selectedIndex of -1 matches no position, so no border is drawn anywhere.
        if (holder.layoutPosition == selectedIndex) {holder.itemView.findViewById<ImageView>(R.id.imgSelBorder).visibility = View.VISIBLE} else {holder.itemView.findViewById<ImageView>(R.id.imgSelBorder).visibility = View.GONE}
        Glide.with(context)
            .load(bean.coverUrl)
            .into(holder.itemView.findViewById<ImageView>(R.id.imgCover))
    }
}
