/*
 * Receives the chosen gender text once the choice is made.
 */
package unnamed

/**
 * 性别选择结果；取消时为 null
 */
interface GenderListener {
    fun onSelected(selectedText: String?)
}
