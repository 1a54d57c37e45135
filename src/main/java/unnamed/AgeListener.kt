/*
 * Single-method callback that receives the text the age picker reports.
 */
package unnamed

/**
 * 年龄选择结果；取消时为 null
 */
interface AgeListener {
    fun onSelected(selectedText: String?)
}
