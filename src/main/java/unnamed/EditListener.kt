/*
 * The selected app arrives as a QuickStartAppBean; nothing is returned to the caller.
 */
package unnamed

import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean

/**
 * 编辑页：provider 里选中了快捷启动的应用时通知编辑面板
 */
interface EditListener {
    fun onQuickAppSelected(bean: QuickStartAppBean)
}
