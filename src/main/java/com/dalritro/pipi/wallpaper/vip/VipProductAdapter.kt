/*
 * Binds each VIP product row: the name and price text, an optional struck-through original price,
 * and a selected or unselected look. The look is chosen by comparing the row's position with
 * selectedIndex from BaseVipProductAdapter. Both sides of each choice set visibility, colors and
 * background, so a reused row takes on its new state.
 */
package com.dalritro.pipi.wallpaper.vip

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import unnamed.StringCrypto

class VipProductAdapter : BaseVipProductAdapter(R.layout.item_vip_list) {

    override fun convert(holder: BaseViewHolder, item: VipProductBean) {

        // layoutPosition is the holder's current position; for example, a selectedIndex of 2
        // highlights only the third row.
        val index = holder.layoutPosition
        holder.itemView.findViewById<TextView>(R.id.tvVipListItemTime).text = item.showGoodsName.toString()
        holder.itemView.findViewById<TextView>(R.id.tvVipListItemPrice).text = item.showAmount.toString()

        val tvOriginPrice = holder.itemView.findViewById<TextView>(R.id.tvOriginPrice)
        val originAmountDoc = item.originAmountDoc
        // TextUtils.isEmpty treats null and empty text alike, so the !! on the next line is only
        // reached when there is text.
        if (!TextUtils.isEmpty(originAmountDoc)) {
            tvOriginPrice.visibility = View.VISIBLE
            SpanUtils.with(tvOriginPrice).append(originAmountDoc!!)
                .setStrikethrough()
                .create()
        } else {
            tvOriginPrice.visibility = View.GONE
            // The text is cleared so the hidden view keeps nothing from a previous row.
            tvOriginPrice.text = ""
        }

        if (selectedIndex == index) { // 选中
            val showDoc = item.showDoc
            if (!TextUtils.isEmpty(showDoc)) {
                holder.itemView.findViewById<TextView>(R.id.tvTag).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvTag).text = showDoc
            } else {
                holder.itemView.findViewById<TextView>(R.id.tvTag).visibility = View.GONE
            }

            // The text colors come from decrypted color strings; Color.parseColor throws
            // IllegalArgumentException if a string is not a valid color.
            holder.itemView.findViewById<TextView>(R.id.tvPre1)!!.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            holder.itemView.findViewById<TextView>(R.id.tvVipListItemPrice)!!.setTextColor(Color.parseColor(StringCrypto.decrypt("")))

            holder.itemView.findViewById<ConstraintLayout>(R.id.root)!!.setBackgroundResource(R.drawable.bg_vip_product_select)
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvTag).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tvPre1)!!.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            holder.itemView.findViewById<TextView>(R.id.tvVipListItemPrice)!!.setTextColor(Color.parseColor(StringCrypto.decrypt("")))

            holder.itemView.findViewById<ConstraintLayout>(R.id.root)!!.setBackgroundResource(R.drawable.bg_vip_product_unselect)
        }
    }
}
