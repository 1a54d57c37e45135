/*
 * Tests by class name whether a throwable is, or extends, ProcessCanceledException by climbing its
 * superclass chain, and rethrows a throwable unchanged.
 */
package unnamed

fun Throwable.isProcessCanceled(): Boolean {
    var currentClass: Class<*>? = javaClass
    while (currentClass != null) {
        if (currentClass.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException")
            return true
        currentClass = currentClass.superclass
    }

    return false
}

/** Rethrows [e] unchanged. */
fun propagate(e: Throwable): RuntimeException {
    throw e
}
