/*
 * Binds one VIP product row. Name and price text come from the bean, with null shown as empty
 * text, and the row background depends on whether the inherited selectedIndex equals the row's
 * layout position. The tag label needs both conditions, so when any row other than the first is
 * selected, no row shows it.
 */
package com.prirara.mfmmbz.nature

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.databinding.MagicmmItemVipListNatureBinding
import com.dalritro.pipi.wallpaper.vip.BaseVipProductAdapter
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import com.prirara.mfmmbz.R

/**
 * 自然风格VIP页面的商品列表适配器
 */
class CuteVipProductAdapter : BaseVipProductAdapter(R.layout.magicmm_item_vip_list_nature) {
    override fun convert(holder: BaseViewHolder, item: VipProductBean) {
        val binding = MagicmmItemVipListNatureBinding.bind(holder.itemView)
        binding.timeTextView.text = item.showGoodsName ?: ""
        binding.priceTextView.text = item.showAmount ?: ""
        val selected = selectedIndex == holder.layoutPosition
        // 标签只在第一项被选中时展示
        binding.tagTextView.visibility = if (selected && selectedIndex == 0) View.VISIBLE else View.GONE
        binding.rootLayout.setBackgroundResource(
            if (selected) R.drawable.bg_item_vip_product_select_nature
            else R.drawable.bg_item_vip_product_unselect_nature
        )
    }
}
