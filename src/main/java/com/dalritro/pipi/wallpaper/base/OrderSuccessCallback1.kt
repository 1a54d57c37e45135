/*
 * Reports onSuccess(0) to the optional callback on each invoke; a null callback makes the call do
 * nothing.
 */
package com.dalritro.pipi.wallpaper.base

import unnamed.ResultCallback2

class OrderSuccessCallback1(private val commonCallBack: ResultCallback2<Int, Int>?):
    () -> Unit {
    override operator fun invoke() {
        commonCallBack?.onSuccess(0)
    }
}
