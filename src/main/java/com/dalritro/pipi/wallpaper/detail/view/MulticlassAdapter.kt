/*
 * Binds wallpaper items for a list in which an item may be a placeholder. An occupied item shows
 * the clAdd layout, and any other item hides it and loads its resized image into imgCover. Every
 * bind records the holder and item in viewHolders by layout position. It also attaches a close
 * listener that passes the row's position to the single callback set through setOnCloseCallback.
 */
package com.dalritro.pipi.wallpaper.detail.view

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.Callback2
import unnamed.HolderItem
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class MulticlassAdapter :BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.item_multiclass_adapter_list){
   private var callback: Callback2<Int>?=null
    var viewHolders=HashMap<Int,HolderItem>()
    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        Tag.logTag(Tag.instance, msgContent = StringCrypto.decrypt("") + holder.layoutPosition + StringCrypto.decrypt("") + item.wallpaperName)
        if(item.isOccupy) holder.itemView.findViewById<ConstraintLayout>(R.id.clAdd).visibility= View.VISIBLE
        else{
            holder.itemView.findViewById<ConstraintLayout>(R.id.clAdd).visibility= View.GONE
            Glide.with(context).load(item.reSizeImg).into(holder.itemView.findViewById<ImageView>(R.id.imgCover))
        }
        // Keyed by layout position, so a rebound position overwrites its old entry.
        viewHolders.put(holder.layoutPosition, HolderItem(holder, item))
        holder.itemView.findViewById<ImageView>(R.id.imgClose).setOnClickListener { v ->
            Tag.logTag(Tag.instance, msgContent = StringCrypto.decrypt("") + holder.layoutPosition)
            // The position is read when the tap happens rather than at bind time. The safe call
            // makes the tap do nothing until a callback is set.
            callback?.call(holder.layoutPosition)
        }
    }

    /**
     * Only one callback is held, and a later call replaces the earlier one.
     */
    fun setOnCloseCallback(callback: Callback2<Int>) {
        this.callback = callback
    }
}
