/*
 * Mutable touch point with a fixed id that stores its coordinates and an optional jbox2d Body it
 * targets. The target starts null, and setTarget takes only non-null bodies.
 */
package unnamed

import org.jbox2d.dynamics.Body

class DragPoint(private var x: Float, private var y: Float,private val id:Int) {

    private var target: Body? = null

    fun getTarget(): Body? {
        return target
    }

    fun setX(x: Float) {
        this.x = x
    }

    fun getY(): Float {
        return y
    }

    fun getX(): Float {
        return x
    }

    fun setY(y: Float) {
        this.y = y
    }

    fun getId(): Int {
        return id
    }

    fun setTarget(target: Body) {
        this.target = target
    }
}
