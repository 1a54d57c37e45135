/*
 * String token that can only be built through its factory. Each create function except createEmpty
 * decodes its own fixed encoded constant, and getToken builds a new token through createFirst and
 * returns its string.
 */
package unnamed

class StringToken private constructor(val value: String) {
    companion object Factory {
        fun createFirst(): StringToken = StringToken(StringCrypto.decode("HQ=="))
        fun createSecond(): StringToken = StringToken(StringCrypto.decode("HA=="))
        fun createThird(): StringToken = StringToken(StringCrypto.decode("Hg=="))
        fun createFourth(): StringToken = StringToken(StringCrypto.decode("Hw=="))
        fun createEmpty(): StringToken = StringToken("")
        fun createFifth(): StringToken = StringToken(StringCrypto.decode("GQ=="))
        fun createSixth(): StringToken = StringToken(StringCrypto.decode("GA=="))

        // 浏览操作的编码
        fun getToken(): String = createFirst().value
    }
}
