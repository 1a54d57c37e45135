/*
 * Callback2 adapter that runs its lambda on every call, ignoring the Int result value.
 */
package com.dalritro.pipi.wallpaper.base

import unnamed.Callback2

class DoneCallback(private val callback: () -> Unit) : Callback2<Int> {
    override fun call(result: Int) {
        onDone(result)
    }

    fun onDone(result: Int) {
        callback()
    }
}
