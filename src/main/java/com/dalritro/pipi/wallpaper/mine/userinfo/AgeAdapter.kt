/*
 * Binds age strings into rows of item_gender_list and tracks one highlighted row. convert only
 * writes the text, and select applies the highlight afterwards by swapping the check image and the
 * background on the old row and the new row.
 */
package com.dalritro.pipi.wallpaper.mine.userinfo

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R

class AgeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_gender_list) {
    /**
     * Index of the highlighted row, which select reads to clear the old row before it is
     * overwritten.
     */
    private var selectedPosition: Int = 0

    /**
     * The safe calls skip any row whose view lookup returns null. Selecting the current row hides
     * its mark and then shows it again, so it stays marked.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun select(position: Int) {
        getViewByPosition(selectedPosition, R.id.item_gender_checked_imag)?.visibility = View.GONE
        getViewByPosition(selectedPosition, com.prirara.mfmmbz.R.id.age)?.background =
            context.getDrawable(R.drawable.bg_f8f9fa_c16)

        getViewByPosition(position, R.id.item_gender_checked_imag)?.visibility = View.VISIBLE
        getViewByPosition(position, com.prirara.mfmmbz.R.id.age)?.background =
            context.getDrawable(R.drawable.bg_1afae14d_c16)
        selectedPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val txt = holder.itemView.findViewById<TextView>(R.id.age)
        txt.text = item
    }
}
