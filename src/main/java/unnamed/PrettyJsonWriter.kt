/*
 * JSON writer that pretty-prints by tracking nesting depth and writing a newline plus one
 * prettyIndent string per level.
 */
package unnamed

internal class PrettyJsonWriter(sb: JsonStringBuilder, private val json: Json): AbstractJsonWriter(sb) {
    private var indentLevel = 0

    override fun decrementIndent() {
        indentLevel--
    }

    override fun writeNewlineWithIndent() {
        newlinePending = false
        writeRaw("\n")
        // At depth 2 with a two-space prettyIndent, the newline is followed by four spaces.
        repeat(indentLevel) { writeRaw(json.configuration.prettyIndent) }
    }

    override fun incrementIndent() {
        // Opening a level only marks a newline as pending; writeNewlineWithIndent clears that
        // mark.
        newlinePending = true
        indentLevel++
    }

    override fun writeSpace() {
        writeChar(' ')
    }
}
