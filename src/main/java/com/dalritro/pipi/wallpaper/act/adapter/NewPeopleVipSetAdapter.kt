/*
 * Renders one numbered progress step per list item. Each row is drawn as completed or not by
 * comparing its layout position with currentProgress, and the item's Int value is never read.
 */
package com.dalritro.pipi.wallpaper.act.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import unnamed.StringCrypto

class NewPeopleVipSetAdapter : BaseQuickAdapter<Int, BaseViewHolder>(
    R.layout.item_layout_new_people_vip_set_list
) {

    /**
     * Count of completed steps. Setting it does not redraw rows already bound; they change only
     * when convert runs again.
     */
    var currentProgress = 0

    public override fun convert(holder: BaseViewHolder, item: Int) {
        val currentPosition = holder.layoutPosition
        val tvProgress : TextView = holder.itemView.findViewById(R.id.tvProgress)
        val vLine : View = holder.itemView.findViewById(R.id.vLine)
        // The first row has nothing before it, so its connector line is hidden.
        vLine.visibility = if (currentPosition == 0) View.GONE else View.VISIBLE
        // Steps beyond the current progress are shown as not yet completed
        if (currentPosition + 1 > currentProgress) {
            tvProgress.setBackgroundResource(R.mipmap.new_status_circle_uncompleted)
            tvProgress.text = (currentPosition + 1).toString()
            vLine.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
        } else {
            tvProgress.setBackgroundResource(R.mipmap.new_status_circle_completed)
            // Cleared because holders are recycled, and a row that was uncompleted before would
            // otherwise keep its old step number.
            tvProgress.text = ""
            vLine.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
        }

    }


}
