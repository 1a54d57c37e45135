/*
 * Packs strings into one byte array and keeps only each character's low eight bits, so a character
 * above 255 loses its upper bits.
 */
package unnamed

/**
 * 将各字符串的字符依次截断为字节，拼接成一个字节数组
 */
fun joinToBytes(strings: Array<String>): ByteArray {
    val totalSize = strings.sumOf { it.length }
    return ByteArray(totalSize).apply {
        var index = 0
        strings.forEach { item ->
            item.forEach { char ->
                this[index++] = char.code.toByte()
            }
        }
    }
}
