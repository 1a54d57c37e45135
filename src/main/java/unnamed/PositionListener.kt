/*
 * A callback that receives a new integer position from whoever reports it.
 */
package unnamed

interface PositionListener {

    fun onPositionChanged(position: Int)
}
