/*
 * Tokenizes JSON from a Reader through one char buffer, which source views, and all scanning
 * methods share position as the read cursor. When no more than refillThreshold chars remain
 * unread, those chars are shifted to the front and the rest of the buffer is refilled. At end of
 * input the buffer is cut to the chars actually read, and the threshold drops to -1 to stop
 * refills. ensureAvailable returns -1 once nothing is left to read.
 */
package unnamed

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

internal class ReaderJsonLexer(
    private val reader: java.io.Reader,
    _source: CharArray = CharArray(16384)
) : JsonStreamReader() {

    private var buffer: CharArray = _source
    /**
     * Once this is -1, ensureBufferFilled returns early for any non-negative count of chars left,
     * so no further reads happen.
     */
    private var refillThreshold = 128

    override var source: CharSequence = CharArrayView(_source)

    constructor(stream: InputStream, charset: Charset = CharsetDefaults.DEFAULT) :
            this(BufferedReader(InputStreamReader(stream, charset), 262144))

    init {
        // Fill input buffer
        fillBuffer(0)
    }

    /**
     * Moves the spaceLeft unread chars to the front and then reads until the buffer is full or the
     * input ends. For example, with a size of 16384 and position 16300, the 84 unread chars move
     * to indexes 0..83 and reading starts at 84.
     */
    private fun fillBuffer(initialSpaceLeft: Int) {
        val spaceLeft = initialSpaceLeft
        val buf = buffer

        System.arraycopy(buf, position, buf, 0, spaceLeft)

        var count = buf.size - spaceLeft
        var read = spaceLeft

        // A read can return fewer chars than asked for, so the loop repeats until the buffer is
        // full or the input ends.
        while (count != 0) {
            val r = reader.read(buf, read, count)
            if (r == -1) {
                // Cutting the buffer to the read count makes source.length mark the end of real
                // data.
                buffer = buf.copyOf(read)
                source = CharArrayView(buffer)
                refillThreshold = -1
                break
            }
            read += r
            count -= r
        }
        // The unread data now starts at index 0.
        position = 0
    }

    /**
     * Skips whitespace and leaves position on the first other char, or sets it to -1 when the
     * input runs out.
     */
    override fun hasNextToken(): Boolean {
        ensureBufferFilled()
        var cp = position

        while (true) {
            cp = ensureAvailable(cp)
            if (cp == -1) {
                position = cp
                return false
            }

            val a = source[cp]
            if (a != '\n' && a != ' ' && a != '\t' && a != '\r') break
            cp++
        }

        position = cp
        return isValueStart(source[cp])
    }

    override fun nextTokenType(): Byte {
        ensureBufferFilled()
        val source = source
        var cp = position
        while (true) {
            val newCp = ensureAvailable(cp)
            if (newCp == -1) {
                position = newCp
                // 10 is returned when no input is left; chars classified as 3 are skipped, and
                // position ends just past the char that was classified.
                return 10
            }

            cp = newCp + 1
            val type = TokenClass.classify(source[newCp])

            if (type != 3.toByte()) {
                position = cp
                return type
            }
        }
    }

    /**
     * When index runs past the end, a refill shifts the unread data to 0, so index 0 then holds
     * the char asked for. It returns -1 when no refill happened or the input is exhausted.
     */
    override fun ensureAvailable(index: Int): Int = when {
        index >= source.length -> {
            this.position = index

            ensureBufferFilled()

            if (this.position == 0 && source.isNotEmpty()) {
                0
            } else {
                -1
            }
        }

        else -> index
    }

    override fun ensureBufferFilled() {
        val bufferLeft = buffer.size - position
        if (bufferLeft > refillThreshold) return
        fillBuffer(bufferLeft)
    }

    /**
     * Searches only the chars already in the buffer, from startPos onward, and returns -1 if c is
     * not found.
     */
    override fun indexOfChar(c: Char, startPos: Int): Int {
        val buf = buffer
        val size = buf.size

        if (startPos >= size) {
            return -1
        }

        var pos = startPos
        do {
            val ch = buf[pos++]
            if (ch == c) {
                return pos.dec()
            }
        } while (pos < size)
        return -1
    }

    override fun substringOf(startPos: Int, endPos: Int): String = buffer.concatToString(startPos, endPos)

    override fun appendRangeTo(fromIndex: Int, toIndex: Int) {
        stringBuilder.appendRange(buffer, fromIndex, toIndex)
    }

    override fun consumeComma(): Boolean {
        val index = skipWhitespace()
        if (index >= source.length || index == -1) return false

        // Advances past the comma only when it is the next char after whitespace.
        return if (source[index] == ',') {
            position++
            true
        } else false
    }

    override fun consumeQuotedString(): String {
        expectChar('"')

        var startPosition = position

        // Fast path: when the closing quote is in the buffer and no backslash comes before it, the
        // text is cut out directly. For example, with a at index 1, b at 2 and the closing quote
        // at 3, it returns "ab" and position becomes 4.
        val endPosition = indexOfChar('"', startPosition)
        if (endPosition == -1) {
            startPosition = ensureAvailable(startPosition)
            if (startPosition != -1) {
                // With no closing quote in the buffer, decoding is handed to unescapeString from
                // the current position.
                return unescapeString(source, this.position, startPosition)
            }
            unexpectedEnd(1)
        }

        if (startPosition < endPosition) {
            var index = startPosition
            do {
                val char = source[index++]
                if (char == '\\') {
                    // A backslash sends decoding to unescapeString, starting from the backslash's
                    // index.
                    return unescapeString(source, this.position, index - 1)
                }
            } while (index < endPosition)
        }

        position = endPosition.inc()
        return substringOf(startPosition, endPosition)
    }
}
