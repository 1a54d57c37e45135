/*
 * Binds VideoCommunityBean items into the grid by loading each bean's thumbUrl into the cover
 * image with Glide. Implementing LoadMoreModule provides the loadMoreModule that the list screen
 * drives, and getVideoIdAt feeds video ids per position to the screen's event helper.
 */
package com.dalritro.pipi.wallpaper.video_community

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.chad.library.adapter.base.module.LoadMoreModule
import com.bumptech.glide.Glide

class VideoCommunityListAdapter :
    BaseQuickAdapter<VideoCommunityBean, BaseViewHolder>(
        R.layout.item_video_community_list
    ), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, bean: VideoCommunityBean) {
        val imgCover = holder.itemView.findViewById<ImageView>(R.id.imgCover)
        Glide.with(context).load(bean.thumbUrl).into(
            imgCover
        )
    }

    /**
     * Returns "" when position is at or past the end of data or the item's videoId is null, so
     * callers never get null.
     */
    fun getVideoIdAt(position: Int): String {
        return if (position < data.size) {
            data[position].videoId ?: ""
        } else {
            ""
        }
    }
}
