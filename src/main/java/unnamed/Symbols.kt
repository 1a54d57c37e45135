/*
 * Three named Symbol markers, exposed as static fields to JVM callers.
 */
package unnamed

import kotlin.jvm.JvmField

@JvmField
val NULL = Symbol("NULL")

@JvmField
val UNINITIALIZED = Symbol("UNINITIALIZED")

@JvmField
val DONE = Symbol("DONE")
