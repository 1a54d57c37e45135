package unnamed

import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean

// 编辑组件时选择了快捷启动的应用
interface EditListener {
    fun onQuickAppSelected(bean: QuickStartAppBean)
}
