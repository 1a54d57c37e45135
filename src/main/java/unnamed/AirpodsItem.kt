package unnamed

import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget_new.utils.airpods.AirpodsStyleEnum

// 耳机弹窗的一种样式: 服务端的组件, 对应的样式
data class AirpodsItem(
    val widgetInfo: WidgetInfoBean,
    val style: AirpodsStyleEnum
)
