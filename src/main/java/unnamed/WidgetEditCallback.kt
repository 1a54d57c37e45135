package unnamed

import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.IconColumnNumBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * 桌面小部件编辑回调接口
 *
 * 所有方法都带有空的默认实现，实现类只需覆盖需要的方法。
 */
interface WidgetEditCallback {

    /**
     * 设置背景颜色选择
     *
     * @param choose 背景颜色选择器对象
     */
    fun setBackgroundChoice(choose: BackgroundColorChoose) {
    }

    /**
     * 设置学生日历的性别
     *
     * @param progress 性别类型
     */
    fun setOpacity(progress: Int) {
    }

    /**
     * 设置背景圆角大小
     *
     * @param progress 圆角大小值
     */
    fun setCornerRadius(progress: Int) {
    }

    /**
     * 设置小部件尺寸
     *
     * @param width 宽度
     * @param height 高度
     */
    fun setSize(width: Int, height: Int) {
    }

    /**
     * 设置是否显示边框
     *
     * @param show true表示显示边框，false表示隐藏
     */
    fun setShowBorder(show: Boolean) {
    }

    /**
     * 重置所有配置
     */
    fun resetAll() {
    }

    /**
     * 保存当前配置
     */
    fun saveConfig() {
    }

    /**
     * 完成编辑
     */
    fun finishEditing() {
    }

    /**
     * 设置全屏模式
     *
     * @param isFullscreen true表示全屏，false表示非全屏
     */
    fun setFullscreen(isFullscreen: Boolean) {
    }

    /**
     * 刷新预览效果
     */
    fun refreshPreview() {
    }

    /**
     * 设置图标圆角样式
     *
     * @param corner 图标圆角类型
     */
    fun setIconCorner(corner: EditConfig.IconCorner) {
    }

    /**
     * 设置图标列数
     *
     * @param bean 图标列数配置对象
     */
    fun setIconColumnNum(bean: IconColumnNumBean) {
    }

    /**
     * 设置预览文字内容
     *
     * @param previewText 要显示的预览文字
     */
    fun setPreviewText(previewText: String) {
    }

    /**
     * 设置背景透明度
     */
    fun setRowCount(rowCount: Int) {
    }

    /**
     * 设置标题
     *
     * @param title 标题文字
     */
    fun setTitle(title: String) {
    }

    /**
     * 显示快捷启动应用
     *
     * @param bean 快捷启动应用信息
     */
    fun showQuickStartApp(bean: QuickStartAppBean) {
    }

    /**
     * 获取快捷启动应用列表
     *
     * @return 快捷启动应用列表，默认为 null
     */
    fun getQuickStartApps(): ArrayList<QuickStartAppBean>? {
        return null
    }

    /**
     * 设置颜色值
     *
     * @param value 颜色值
     */
    fun applyColor(value: ColorBean) {
    }

    /**
     * 设置动画效果
     *
     * @param enable true表示启用动画，false表示禁用
     */
    fun setAnimated(enable: Boolean) {
    }

    /**
     * 应用编辑配置
     *
     * @param listener 编辑监听器
     */
    fun applyConfig(listener: EditListener) {
    }

    /**
     * 恢复默认设置
     */
    fun restoreDefaults() {
    }

    /**
     * 清除选中状态
     */
    fun clearSelection() {
    }
}
