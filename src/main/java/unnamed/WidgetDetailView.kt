package unnamed

import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean

// 小组件详情 (编辑) 页
interface WidgetDetailView {
    // 服务端的同组组件
    fun onWidgetsLoaded(list: List<WidgetInfoBean>)

    // 读出的我的小组件
    fun onWidgetAdded(widgetInfo: WidgetInfo)

    // 读取失败
    fun onNoteChanged(widget: Int)

    // 已保存: type 0 保存到我的小组件, 1 再添加到桌面
    fun onWidgetError(widgetInfo: WidgetInfo, type: Int)

    // 已解锁, 可以保存 (type 同上)
    fun onWidgetResult(type: Int)
}
