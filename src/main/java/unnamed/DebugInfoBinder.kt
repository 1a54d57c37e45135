/*
 * Fills the debug strip of a list item with a BaseBean's page, exposure, intention, label and
 * display figures when AppConfig.isDebug() is true, and hides the whole strip otherwise. Each text
 * is a decoded string joined with the item's value by string concatenation, so a null property
 * would render as the text "null".
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.BaseBean

/**
 * 调试信息绑定器：在列表 Item 中展示调试数据
 * （页码、曝光、意向、标签等）
 * 通过 [AppConfig.isDebug] 开关控制，关闭时整块隐藏
 */
object DebugInfoBinder {

    /**
     * 在 [rootView] 中查找调试控件并填充数据。
     * 当开关 [AppConfig.isDebug] 为 false 时直接隐藏调试区域，不会绑定数据。
     */
    fun showDebugInfo(rootView: View, item: BaseBean) {
        if (AppConfig.isDebug()) {
            rootView.findViewById<TextView>(R.id.tvDebugPage).text = (StringDecoder.decode("") + item.pageNo)
            rootView.findViewById<TextView>(R.id.tvDebugExposure).text = (StringDecoder.decode("") + item.wallpaperExposure)
            rootView.findViewById<TextView>(R.id.tvDebugIntention).text =
                (StringDecoder.decode("") + item.wallpaperIntentionPercent)

            rootView.findViewById<TextView>(R.id.tv1Tag).text = (StringDecoder.decode("") + item.primaryLabel)
            rootView.findViewById<TextView>(R.id.tv2Tag).text = (StringDecoder.decode("") + item.secondaryLabel)

            rootView.findViewById<TextView>(R.id.tv3).text = (StringDecoder.decode("") + item.totalWpShowCntStd)
            rootView.findViewById<TextView>(R.id.tv4).text = (StringDecoder.decode("") + item.totalSetWpInteRate)

            // The background alternates by page parity so rows from neighbouring pages stand
            // apart: pageNo 4 takes the first colour, while 3 and -3 (since -3 % 2 is -1) take the
            // second; Color.parseColor throws IllegalArgumentException if a decoded string is not
            // a colour.
            rootView.findViewById<LinearLayout>(R.id.llDebugRoot).setBackgroundColor(
                if (item.pageNo % 2 == 0) {
                    Color.parseColor(StringDecoder.decode(""))
                } else {
                    Color.parseColor(StringDecoder.decode(""))
                }
            )
        } else {
            // 非调试模式：调试区域整块隐藏，不绑定任何数据
            rootView.findViewById<LinearLayout>(R.id.llDebugRoot).visibility = View.GONE
        }
    }

}
