/*
 * Holds a mutable integer x, y position that can be set in one call.
 */
package unnamed

data class Point2(var x: Int, var y: Int) {
    fun setPosition(x: Int, y: Int) {
        this.x = x
        this.y = y
    }
}
