package unnamed

import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.objects.RenderObject
import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.objects.ThemesListObject

/** 4D 渲染配置 */
object RenderConfig {
    /** 要渲染的主题及其参数（陀螺仪灵敏度等） */
    class Options(val renderObject: RenderObject, val theme: ThemesListObject)
}
