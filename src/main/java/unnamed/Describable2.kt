/*
 * Gives implementing types an AdServiceProvider as their descriptor.
 */
package unnamed

interface Describable2 {
    val descriptor: AdServiceProvider
}
