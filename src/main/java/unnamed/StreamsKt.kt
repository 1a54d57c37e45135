/*
 * Extension functions that wrap Java streams in readers, writers and buffers, read a whole stream
 * into bytes, copy between streams and iterate buffered input byte by byte. Charset arguments
 * default to CharsetDefaults.DEFAULT and buffer sizes to DEFAULT_BUFFER_SIZE. The buffering
 * helpers return the receiver itself when it is already buffered, so wrapping twice adds no second
 * layer. readBytes relies on copyTo to drain the source.
 */
package unnamed

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.Reader
import java.io.Writer
import java.nio.charset.Charset
import java.util.NoSuchElementException
import kotlin.ReplaceWith
import kotlin.SinceKotlin

public fun InputStream.toInputStreamReader(charset: Charset = CharsetDefaults.DEFAULT): InputStreamReader {
    return InputStreamReader(this, charset)
}

public fun InputStream.toBufferedInputStream(bufferSize: Int = DEFAULT_BUFFER_SIZE): BufferedInputStream {
    return if (this is BufferedInputStream) this else BufferedInputStream(this, bufferSize)
}

public fun InputStream.toBufferedReader(charset: Charset = CharsetDefaults.DEFAULT): BufferedReader {
    val reader: Reader = InputStreamReader(this, charset)
    // A freshly built InputStreamReader is not a BufferedReader, so this wraps it with
    // DEFAULT_BUFFER_SIZE; the same holds for the writer below.
    return if (reader is BufferedReader) reader else BufferedReader(reader, DEFAULT_BUFFER_SIZE)
}

public fun OutputStream.toBufferedOutputStream(bufferSize: Int = DEFAULT_BUFFER_SIZE): BufferedOutputStream {
    return if (this is BufferedOutputStream) this else BufferedOutputStream(this, bufferSize)
}

public fun OutputStream.toBufferedWriter(charset: Charset = CharsetDefaults.DEFAULT): BufferedWriter {
    val writer: Writer = OutputStreamWriter(this, charset)
    return if (writer is BufferedWriter) writer else BufferedWriter(writer, DEFAULT_BUFFER_SIZE)
}

public fun OutputStream.toOutputStreamWriter(charset: Charset = CharsetDefaults.DEFAULT): OutputStreamWriter {
    return OutputStreamWriter(this, charset)
}

public fun ByteArray.toByteArrayInputStream(): ByteArrayInputStream {
    return ByteArrayInputStream(this)
}

public fun String.encodeToInputStream(charset: Charset = CharsetDefaults.DEFAULT): ByteArrayInputStream {
    return ByteArrayInputStream(this.toByteArray(charset))
}

@SinceKotlin("1.3")
public fun InputStream.readBytes(): ByteArray {
    // Initial capacity is the larger of DEFAULT_BUFFER_SIZE and available(), so if available()
    // returns 0 the default is used; the buffer still grows past it as needed.
    val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, this.available()))
    this.copyTo(buffer)
    return buffer.toByteArray()
}

@Deprecated(
    "Use readBytes() overload without estimatedSize parameter",
    ReplaceWith("readBytes()")
)
/**
 * estimatedSize only sizes the initial buffer (the larger of it and available()); the bytes
 * returned are the same as from the overload without it.
 */
public fun InputStream.readBytes(estimatedSize: Int = DEFAULT_BUFFER_SIZE): ByteArray {
    val buffer = ByteArrayOutputStream(maxOf(estimatedSize, this.available()))
    this.copyTo(buffer)
    return buffer.toByteArray()
}

/**
 * Reads one byte ahead lazily, so repeated hasNext calls consume at most one byte from the stream
 * until nextByte takes it.
 */
public fun BufferedInputStream.byteIterator(): PrimitiveByteIterator =
    object : PrimitiveByteIterator() {
        // Holds the raw Int from read(), where -1 marks end of stream.
        var nextByte = -1
        var nextPrepared = false
        var finished = false

        private fun prepareNext() {
            if (!nextPrepared && !finished) {
                nextByte = read()
                nextPrepared = true
                // Once finished is set, prepareNext stops calling read, so hasNext keeps returning
                // false.
                finished = nextByte == -1
            }
        }

        override fun hasNext(): Boolean {
            prepareNext()
            return !finished
        }

        override fun nextByte(): Byte {
            prepareNext()
            if (finished)
                throw NoSuchElementException("Input stream is over.")

            val answer = nextByte.toByte()
            // Clearing the flag makes the next hasNext or nextByte read a fresh byte.
            nextPrepared = false
            return answer
        }
    }

public fun ByteArray.toByteArrayInputStream(offset: Int, length: Int): ByteArrayInputStream {
    return ByteArrayInputStream(this, offset, length)
}

/**
 * Returns the total as a Long so counts beyond Int range are kept; neither stream is closed or
 * flushed here. If reads return 8, 8, 4, then -1, it writes 20 bytes and returns 20.
 */
public fun InputStream.copyTo(out: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var bytesCopied: Long = 0
    val buffer = ByteArray(bufferSize)
    var bytes = read(buffer)
    // Loops until read returns a negative value; a zero-length read writes nothing and the loop
    // continues.
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
    }
    return bytesCopied
}
