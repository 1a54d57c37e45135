/*
 * Returns whatever ReportSource.current() gives at each call.
 */
package unnamed

/** 壁纸操作上报的来源 */
object TokenLabels {
    fun label(): String = ReportSource.current()
}
