/*
 * Offers a static method that does nothing and can be called from Java.
 */
package unnamed

/**
 * 空实现
 */
object NoOpHelper {

    @JvmStatic
    fun noOp() {

    }
}
