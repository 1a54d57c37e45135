/*
 * Holds one mutable tag and prints it after a decoded prefix, closed by ")".
 */
package unnamed

data class Tag2(
    var tag: String = ""
) {
    override fun toString(): String = StringCrypto.decode("") + tag + ")"
}
