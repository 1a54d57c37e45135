/*
 * Item-level callbacks by list position; onItemUpdate also hands over the new item.
 */
package unnamed

import com.dalritro.pipi.wallpaper.theme.shortcuts.customize.CustomizeQuickBean

/**
 * 自定义快捷图标列表的一项被清空或改动
 */
interface CustomizeQuickListener {
    fun onItemClear(position: Int)
    fun onItemUpdate(position: Int, item: CustomizeQuickBean)
}
