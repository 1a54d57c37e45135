/*
 * Wraps an Action so it can run wherever a Runnable is expected.
 */
package unnamed

fun Action<UnitResult>.asRunnable() = object : Runnable {
    override fun run() {
        this@asRunnable.invoke()
    }
}
