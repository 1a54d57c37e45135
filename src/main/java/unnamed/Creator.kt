/*
 * Wraps a render object and a theme into RenderConfig.Options; nothing else is computed.
 */
package unnamed

import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.objects.RenderObject
import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.objects.ThemesListObject

/** 生成 4D 渲染配置 */
object Creator {
    fun createRenderer(renderObject: RenderObject, theme: ThemesListObject): RenderConfig.Options =
        RenderConfig.Options(renderObject, theme)
}
