/*
 * Draws a row of dot indicators: black for the selected index, gray for the rest. The Factory
 * builds the items 0 until count, gives the RecyclerView a horizontal LinearLayoutManager,
 * attaches the adapter and sets the list. selectIndex moves the highlight and redraws, while
 * setSelectedIndex only stores it.
 */
package com.dalritro.pipi.wallpaper.widget_new.adapter

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R

class IndexAdapter  private constructor() : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_widget_detail_index_adapter) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        // The color depends on the holder's layout position, not on the Int item value.
        updateIndexIcon(helper, (item as Int))
    }
    fun setSelectedIndex(selectedIndex:Int){
        // There is no notifyDataSetChanged here, so visible dots keep their old color until the
        // next rebind.
        this.selectedIndex=selectedIndex
    }

    private var selectedIndex: Int = 0


    fun updateIndexIcon(helper: BaseViewHolder, position: Int) {
        if (selectedIndex==helper.layoutPosition)
            helper.itemView.findViewById<ImageView>(R.id.imgIndex).setImageResource(R.drawable.bg_circle_black)
        else
            helper.itemView.findViewById<ImageView>(R.id.imgIndex).setImageResource(R.drawable.bg_circle_gray)
    }

    fun selectIndex(position: Int) {
        selectedIndex = position
        notifyDataSetChanged()
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    companion object Factory {
        fun create(context: Context, recyclerView: RecyclerView,count: Int): IndexAdapter {
            val dataList = mutableListOf<Int>()
            // For count 3 the list is [0, 1, 2], and count 0 gives an empty list with no dots.
            repeat(count) {
                dataList.add(it)
            }
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val indexAdapter = IndexAdapter()
            recyclerView.adapter = indexAdapter
            indexAdapter.setList(dataList)
            return indexAdapter
        }
    }


}
