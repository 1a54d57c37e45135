/*
 * Both functions pass straight to Tag.logTag, giving the message first and the tag second.
 */
package unnamed

import com.dalritro.pipi.wallpaper.base.constants.Tag

/**
 * 带标签的调试日志（只在调试包里输出）
 */
object LogUtils {

    fun log(tag: String, msg: String) {
        Tag.logTag(msg, tag)
    }

    fun debug(tag: String, msg: String) {
        Tag.logTag(msg, tag)
    }
}
