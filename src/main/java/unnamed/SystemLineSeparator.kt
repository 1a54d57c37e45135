/*
 * Reads the line.separator system property once when the object initializes; !! throws if the
 * property is missing.
 */
package unnamed

import kotlin.jvm.JvmField

internal object SystemLineSeparator {
    @JvmField
    val LINE_SEPARATOR: String = System.getProperty("line.separator")!!
}
