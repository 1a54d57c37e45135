/*
 * Single-method callback; implementers receive the new position as an int.
 */
package unnamed

/**
 * 头像列表展示方式变化
 */
interface AvatarStateListener {
    fun onPositionChanged(position: Int)
}
