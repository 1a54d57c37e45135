package com.dalritro.pipi.wallpaper.base

import com.dalritro.pipi.wallpaper.base.bean.BaseBean

/**
 * Marks the items of a paged list whose cover shows an ad: the item at the fixed position
 * ([FixedAdPosProvider]) and then every [N21AdPosProvider]-th item after it. Counts across pages
 * until [reset].
 */
class ListDataHelper {

    enum class ListAdType {
        NULL,
        FIXED_AD,
        N21_AD
    }

    private var count = 0

    fun reset() {
        count = 0
    }

    fun <T : BaseBean> processList(list: List<T>, block: (T, ListAdType) -> Unit): ArrayList<T> {
        val fixedPos = FixedAdPosProvider()
        val interval = N21AdPosProvider()
        val result = ArrayList<T>()
        for (item in list) {
            val type = when {
                count == fixedPos -> ListAdType.FIXED_AD
                count > fixedPos && interval > 0 && (count - fixedPos) % interval == 0 -> ListAdType.N21_AD
                else -> ListAdType.NULL
            }
            block(item, type)
            result.add(item)
            count++
        }
        return result
    }

    fun bindItem(item: BaseBean, type: ListAdType) {
        item.coverAdType = type
    }
}
