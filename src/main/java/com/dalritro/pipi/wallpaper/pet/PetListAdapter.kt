/*
 * Binds each PetBean to an item_pet_list row: Glide loads previewImage into imgPreView and tvName
 * shows wallpaperName. Implementing LoadMoreModule gives the adapter the loadMoreModule that
 * PetFragment drives for paging.
 */
package com.dalritro.pipi.wallpaper.pet

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.chad.library.adapter.base.module.LoadMoreModule
import com.bumptech.glide.Glide

class PetListAdapter
    : BaseQuickAdapter<PetBean, BaseViewHolder>(R.layout.item_pet_list),LoadMoreModule {
    override fun convert(holder: BaseViewHolder, bean: PetBean) {
        Glide.with(context)
            .load(bean.previewImage)
            .into(holder.itemView.findViewById(R.id.imgPreView))
        holder.itemView.findViewById<TextView>(R.id.tvName).setText(bean.wallpaperName)
    }

}
