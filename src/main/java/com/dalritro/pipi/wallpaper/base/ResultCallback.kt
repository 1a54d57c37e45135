/*
 * Callback2 adapter that passes each Int result unchanged to its lambda through onResult.
 */
package com.dalritro.pipi.wallpaper.base

import unnamed.Callback2

class ResultCallback(private val callback: (Int) -> Unit) : Callback2<Int> {
    override fun call(result: Int) {
        onResult(result)
    }

    fun onResult(result: Int) {
        callback(result)
    }
}
