/*
 * Adapts a no-argument lambda to CloseListener, running it on each close.
 */
package com.dalritro.pipi.wallpaper.base

import unnamed.CloseListener

/**
 * 关闭回调。
 */
class CloseCallback(private val callback: () -> Unit) : CloseListener {
    override fun close() {
        callback()
    }
}
