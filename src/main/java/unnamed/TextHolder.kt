/*
 * Holds one mutable text string, which is empty by default.
 */
package unnamed

data class TextHolder(var text: String = "")
