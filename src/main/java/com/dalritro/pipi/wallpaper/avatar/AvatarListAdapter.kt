/*
 * Binds AvatarBean items into avatar cards for a BaseQuickAdapter list with load-more support. The
 * corner radius depends on displayMode, and the preview image is loaded with Glide.
 */
package com.dalritro.pipi.wallpaper.avatar

import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.getDimenPixelSize
import com.chad.library.adapter.base.module.LoadMoreModule
import com.bumptech.glide.Glide

class AvatarListAdapter : BaseQuickAdapter<AvatarBean, BaseViewHolder>(R.layout.item_list_avatar_personalized), LoadMoreModule {

    /**
     * Setting this value redraws every row at once. A value of 0 uses the 12dp corner radius, and
     * any other value uses 178dp.
     */
    var displayMode = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: AvatarBean) {

        holder.itemView.findViewById<CardView>(R.id.cdAvatar)!!.setRadius((if (displayMode == 0) context.getDimenPixelSize(R.dimen.pipi_dp_12) else context.getDimenPixelSize(R.dimen.pipi_dp_178)).toFloat())

        // The image is loaded as a bitmap, with the gray color shown until it arrives.
        Glide.with(context)
            .asBitmap()
            .load(item.previewImage ?: "")
            .placeholder(R.color.textGray)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivAvatar))
    }
}
