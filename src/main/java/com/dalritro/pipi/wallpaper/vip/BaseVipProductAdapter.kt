/*
 * Backs a single-choice list of VIP products. chooseProduct drops VIP-commodity items for
 * logged-in users, picks a default index from whether Alipay is installed and from each product's
 * pay channels, loads the list, then reports the chosen item. The private search helpers return -1
 * on no match, so selectDefaultIndex can fall through its priority chain and end at 0.
 * selectedIndex is public state that subclasses and callers can read or change.
 */
package com.dalritro.pipi.wallpaper.vip

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import unnamed.UserStatusManager

/**
 * 会员商品单选列表基类
 *
 * 统一维护 [selectedIndex]，记录当前选中的商品下标。
 */
abstract class BaseVipProductAdapter(layoutResId: Int) :
    BaseQuickAdapter<VipProductBean, BaseViewHolder>(layoutResId) {

    /**
     * Starts at 0 and is reassigned here only by chooseProduct. It can point past the end when the
     * list is empty.
     */
    var selectedIndex: Int = 0

    /**
     * 找第一个满足 PayManager.isVipCommodity 的商品下标；无则 -1。
     */
    private fun indexOfPreferredProduct(list: ArrayList<VipProductBean>): Int {
        for (i in list.indices) {
            if (PayManager.isVipCommodity(list[i])) return i
        }
        return -1
    }

    /**
     * 决定最初选中的下标：
     * - 支持支付宝：优先 isVipCommodity 的商品，其次支付宝渠道，再次微信渠道，最后取第一项。
     * - 不支持支付宝：优先微信支付渠道，再取第一项作为兜底。
     */
    private fun selectDefaultIndex(list: ArrayList<VipProductBean>): Int {
        // Example: for [A(WX), B(ALI), C(VIP commodity)], with Alipay installed the result is 2,
        // and without it 0. On an empty list every search gives -1, so 0 is returned either way.
        if (PayManager.isAlipayInstalled()) {
            var idx = indexOfPreferredProduct(list)
            if (idx != -1) return idx
            idx = indexOfAliPay(list)
            if (idx != -1) return idx
            idx = indexOfWxPay(list)
            if (idx != -1) return idx
            return 0
        } else {
            var idx = indexOfWxPay(list)
            if (idx != -1) return idx
            return 0
        }
    }

    /**
     * 在 payChannel 中查找指定支付方式的下标，未找到返回 -1。
     */
    private fun indexOfPayType(list: ArrayList<VipProductBean>, type: PayType): Int {
        var index = -1
        for (i in list.indices) {
            val channels = list[i].payChannel
            // A product whose payChannel is null is skipped. index only ever takes i, so the loop
            // stops at the first product that has a matching channel.
            channels?.forEach {
                if (it.channelCode == type.code) {
                    index = i
                }
            }
            if (index != -1) break
        }
        return index
    }

    private fun indexOfAliPay(list: ArrayList<VipProductBean>) = indexOfPayType(list, PayType.ALI)
    private fun indexOfWxPay(list: ArrayList<VipProductBean>) = indexOfPayType(list, PayType.WX)

    /**
     * 已登录时过滤掉 isVipCommodity 的商品，设置列表、记下 [selectedIndex]，再回调当前选中商品。
     * @param list 原始商品列表
     * @param payType 未使用
     * @param onClick 选中商品后执行
     */
    fun chooseProduct(
        list: ArrayList<VipProductBean>,
        @Suppress("UNUSED_PARAMETER") payType: PayType,
        onClick: (VipProductBean) -> Unit
    ) {
        val working =
            if (UserStatusManager.isLoggedIn()) {
                // After this filter indexOfPreferredProduct cannot match, so a logged-in user's
                // default starts from the Alipay channel. With the list above, working becomes [A,
                // B] and the index is 1.
                ArrayList(list.filter { !PayManager.isVipCommodity(it) })
            } else {
                list
            }
        // The index is computed on working before setList, so it refers to the same items the
        // adapter will hold.
        selectedIndex = selectDefaultIndex(working)
        setList(working)
        // Guards the empty list, where selectDefaultIndex still returns 0 but no item is passed to
        // onClick.
        if (selectedIndex in data.indices) {
            onClick.invoke(data[selectedIndex])
        }
    }
}
