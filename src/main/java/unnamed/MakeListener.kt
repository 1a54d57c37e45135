/*
 * Adds a failure callback taking an int to the loaded-bean callback.
 */
package unnamed

/**
 * 魔法壁纸制作：取到魔法壁纸后的回调，外加设置失败
 */
interface MakeListener : MagicBeanCallback {
    fun onSetFailed(position: Int)
}
