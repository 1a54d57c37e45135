/*
 * Maps a ratio string to derived values: a size fraction, pixel dimensions, a label, scale
 * factors, a key, and whether it is special. Each lookup is a when over decoded strings with a
 * fallback, so the functions only agree for the same inputs. getRatioDimensions builds on
 * getDimensionPair, and isSameRatio widens plain equality for one case.
 */
package unnamed

import android.content.Context
import android.util.Size
import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.base.expand.getDimenPixelSize

// 尺寸比例工具
object RatioHelper {

    /**
     * 获取比例的分数表示
     */
    fun getSize(ratio: String): Size {
        // Branches are compared with equals in order and the first match wins; an unmatched ratio
        // gets Size(1, 1).
        return when (ratio) {
            StringDecoder.decode("") -> Size(1, 1)
            StringDecoder.decode("") -> Size(16, 9)
            StringDecoder.decode("") -> Size(1, 1)
            StringDecoder.decode("") -> Size(1, 1)
            StringDecoder.decode("") -> Size(2, 1)
            StringDecoder.decode("") -> Size(1, 2)
            else -> Size(1, 1) // 默认 1:1
        }
    }

    /**
     * 获取比例对应的尺寸（宽高数组）
     */
    fun getDimensionPair(context: Context, ratio: String): IntArray {
        // Widths and heights are read as pixel sizes from dimension resources; an unmatched ratio
        // gets the square pair tlgv by tlgv.
        return when (ratio) {
            StringDecoder.decode("") -> intArrayOf(
                context.getDimenPixelSize(R.dimen.zj4p),
                context.getDimenPixelSize(R.dimen.tlsq)
            )
            StringDecoder.decode("") -> intArrayOf(
                context.getDimenPixelSize(R.dimen.zj4p),
                context.getDimenPixelSize(R.dimen.zjz5)
            )
            StringDecoder.decode("") -> intArrayOf(
                context.getDimenPixelSize(R.dimen.zj4p),
                context.getDimenPixelSize(R.dimen.imqp)
            )
            StringDecoder.decode("") -> intArrayOf(
                context.getDimenPixelSize(R.dimen.tlgv),
                context.getDimenPixelSize(R.dimen.jmax)
            )
            // Same two resources as the branch above with width and height swapped, so the result
            // is that pair transposed.
            StringDecoder.decode("") -> intArrayOf(
                context.getDimenPixelSize(R.dimen.jmax),
                context.getDimenPixelSize(R.dimen.tlgv)
            )
            else -> intArrayOf(
                context.getDimenPixelSize(R.dimen.tlgv),
                context.getDimenPixelSize(R.dimen.tlgv)
            ) // 默认 1:1
        }
    }

    /**
     * 判断是否是特殊比例
     */
    fun isSpecialRatio(ratio: String): Boolean {
        // True only when the ratio equals one of three decoded values; any other string, including
        // unmatched ones, gives false.
        return ratio == StringDecoder.decode("") || ratio == StringDecoder.decode("") || ratio == StringDecoder.decode("")
    }

    /**
     * 判断是否与当前比例相同
     */
    fun isSameRatio(config: WidgetRefreshEvent, ratio: String): Boolean {
        // 配置为两种指定比例之一且传入指定比例时，也视为相同
        if ((config.ratio == StringDecoder.decode("") || config.ratio == StringDecoder.decode("")) && ratio == StringDecoder.decode("")) {
            // This holds only when config.ratio is one of the first two values and ratio is the
            // third; every other pair falls through to plain equality.
            return true
        }
        return config.ratio == ratio
    }

    /**
     * 获取比例显示标签
     */
    fun getRatioLabel(ratio: String): String {
        // Each ratio maps to its own decoded label; anything unmatched gets the decoded default
        // label.
        return when (ratio) {
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
    }

    /**
     * 获取比例缩放比例
     */
    fun getRatioScale(ratio: String): FloatArray {
        return when (ratio) {
            StringDecoder.decode("") -> floatArrayOf(0.443f, 0.443f)
            StringDecoder.decode("") -> floatArrayOf(0.407f, 0.407f)
            // Four ratios share 0.457 on both axes; equal x and y factors keep the aspect
            // unchanged when scaled.
            StringDecoder.decode(""),StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")->floatArrayOf(0.457f, 0.457f)
            else -> floatArrayOf(0f, 0f)
        }
    }

    /**
     * 获取比例对应的Key
     */
    fun getRatioKey(ratio: String): String {
        // The same mapping shape as getRatioLabel, but it yields key strings; unmatched input gets
        // the default key.
        return when (ratio) {
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
    }

    /**
     * 获取比例对应的尺寸（宽高数组）
     */
    fun getRatioDimensions(context: Context, ratio: String): IntArray {
        // Three ratios are forced to the square tlgv by tlgv; every other ratio, including
        // unmatched ones, is delegated to getDimensionPair.
        return when {
            ratio == StringDecoder.decode("") || ratio == StringDecoder.decode("") || ratio == StringDecoder.decode("") -> {
                intArrayOf(
                    getDimenPixelSize(
                        context,
                        R.dimen.tlgv
                    ),
                    getDimenPixelSize(
                        context,
                        R.dimen.tlgv
                    )
                )
            }
            else -> getDimensionPair(context, ratio)
        }
    }
}
