/*
 * Measures and lays out a detached view so it can be drawn to a bitmap.
 */
package unnamed

import android.view.View
import com.blankj.utilcode.util.ScreenUtils

/**
 * 给不在界面上的视图排版 (宽为屏幕宽, 高按内容), 之后可以画成图片
 */
class ViewCapturer {
    fun capture(view: View) {
        // The width is fixed to the screen width, while the height is left unbounded so the view
        // takes its content height.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
