/*
 * View callbacks: load start, item list ready, permission prompt per widget code.
 */
package unnamed

// 耳机弹窗页
interface AirpodsContract {
    // 加载失败
    fun onLoadStart(type: Int)

    fun onWidgetListLoaded(list: ArrayList<AirpodsItem>)

    // 已解锁 (会员、看完广告或免费)
    fun showPermissionDialog(widgetCode: Int)
}
