package unnamed

import kotlin.SinceKotlin

/**
 * Does nothing.
 */
@SinceKotlin("1.6")
public fun noOp() { /* Do nothing */
}
