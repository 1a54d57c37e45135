/*
 * Shows selectable element thumbnails and tracks one selected index. Thumbnails load from a local
 * cached file when it exists and from the remote URL otherwise. The selected row gets a confirm
 * mark and a highlighted background.
 */
package com.dalritro.pipi.wallpaper.magic.element

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import java.io.File
import kotlinx.android.synthetic.main.item_element_list.view.*
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class ElementAdapter : BaseQuickAdapter<ElementBean, BaseViewHolder>(R.layout.item_element_list,null) {

    private var selected = 0
    /**
     * Setting this redraws the whole list so the old and new selected rows both update.
     */
    var selectedPosition: Int
        get() = selected
        set(position) {
            selected = position
            notifyDataSetChanged()
        }
    private var materialDir = WallPaperModuleHelper.getDownloadCacheDir()

    /**
     * Changes the selection without notifying the adapter, so the caller must refresh the affected
     * rows itself.
     */
    fun setSelectedPositionSilently(position: Int) {
        selected = position
    }

    override fun convert(holder: BaseViewHolder, item: ElementBean) {
            // Prefer the locally cached image, fall back to the remote one
            val stringBuffer: StringBuffer =
                StringBuffer(materialDir)
                    .append(item.materialNo)
                    .append(StringCrypto.decode(""))
            // The path is the download cache directory, then materialNo, then the suffix returned
            // by StringCrypto.decode.
            val imagePath: String = stringBuffer.toString()
            val outPath: File = File(imagePath)
            if (outPath.exists()) {
                Glide.with(context).load(outPath).into(holder.itemView.elementIcon)
            }else{
                Glide.with(context).load(item.imgUrl).into(holder.itemView.elementIcon)
            }
            // Selection is matched against layoutPosition, so item 3 is highlighted only when
            // selectedPosition is 3.
            var position = holder.layoutPosition
            if (selectedPosition == position) {
                // Both branches set visibility and background because recycled holders keep the
                // state of their previous item.
                holder.itemView.elementConfirm?.visibility = View.VISIBLE
                holder.itemView.elementBackground?.background = context.getDrawable(R.drawable.bg_ff000000_c8_s1)
            } else {
                holder.itemView.elementConfirm?.visibility = View.GONE
                holder.itemView.elementBackground?.background =  context.getDrawable(R.drawable.bg_b3ffffff_c8)
            }

    }
}
