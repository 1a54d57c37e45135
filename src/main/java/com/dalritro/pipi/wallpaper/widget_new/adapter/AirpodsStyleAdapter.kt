/*
 * Shows AirPods style covers, highlighting one selected position and badging the item whose widget
 * code matches the one set through setWidgetCode. Both setters store state and redraw the whole
 * list, and convert reads that state on every bind.
 */
package com.dalritro.pipi.wallpaper.widget_new.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.custom_view.SelectedImageView
import unnamed.AirpodsItem

class AirpodsStyleAdapter : BaseQuickAdapter<AirpodsItem, BaseViewHolder>(R.layout.item_airpods_style) {

    /**
     * Used directly as an index into data by getSelectedItem, so it must stay within the list
     * bounds whenever data is non-empty.
     */
    private var selectedPosition = 0 // 默认第一个选中

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: AirpodsItem) {
        val style=item.style
        helper.itemView.findViewById<SelectedImageView>(R.id.ivCover).setImageResource(style.resId)
        helper.itemView.findViewById<SelectedImageView>(R.id.ivCover).isSelected = (selectedPosition == helper.layoutPosition)
        // An empty code never matches, so no item shows the badge until a code is set.
        helper.itemView.findViewById<TextView>(R.id.tvUsed).visibility = if (widgetCode.isNotEmpty() && widgetCode == item.widgetInfo.widgetCode) View.VISIBLE else View.GONE

    }

    private var widgetCode: String = ""

    fun setWidgetCode(code: String) {
        widgetCode = code
        notifyDataSetChanged()
    }

    fun getSelectedItem(): AirpodsItem? {
        return if (data.isEmpty()) null else data[selectedPosition]
    }
}
