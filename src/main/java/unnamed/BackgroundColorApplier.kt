/*
 * Sets a widget background from a BackgroundColorChoose. The four other names all delegate to
 * applyBackground, which tries the file path, then the resource id, then the colour, and uses the
 * fallback when none applies.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose

/**
 * 小组件背景: 图片文件、资源或色值, 都没有时交给 fallback (组件默认背景)
 */
object BackgroundColorApplier {
    /** applyBackground 的其他叫法 */
    fun apply(
        context: Context, view: ImageView, choose: BackgroundColorChoose?, fallback: (ImageView) -> Unit = {}
    ) = applyBackground(context, view, choose, fallback)

    fun applyBackgroundColor(
        context: Context, view: ImageView, choose: BackgroundColorChoose?, fallback: (ImageView) -> Unit = {}
    ) = applyBackground(context, view, choose, fallback)

    fun applyBackgroundDecorations(
        context: Context, view: ImageView, choose: BackgroundColorChoose?, fallback: (ImageView) -> Unit = {}
    ) = applyBackground(context, view, choose, fallback)

    fun applyColor(
        context: Context, view: ImageView, choose: BackgroundColorChoose?, fallback: (ImageView) -> Unit = {}
    ) = applyBackground(context, view, choose, fallback)

    fun applyBackground(context: Context, view: ImageView, choose: BackgroundColorChoose?, fallback: (ImageView) -> Unit = {}) {
        // Copied into locals so that color is smart-cast to non-null after the isNullOrEmpty
        // check.
        val path = choose?.filePath
        val color = choose?.color
        when {
            choose == null -> fallback(view)
            // A set path wins even when resId or colour are also set. A file that can't be decoded
            // goes straight to the fallback without trying them.
            !path.isNullOrEmpty() -> BitmapFactory.decodeFile(path)?.let { view.setImageBitmap(it) } ?: fallback(view)
            // -1 marks that no resource is chosen.
            choose.resId != -1 -> view.setImageResource(choose.resId)
            // Color.parseColor takes forms such as #RRGGBB or #AARRGGBB.
            !color.isNullOrEmpty() -> view.setImageDrawable(ColorDrawable(Color.parseColor(color)))
            else -> fallback(view)
        }
    }
}
