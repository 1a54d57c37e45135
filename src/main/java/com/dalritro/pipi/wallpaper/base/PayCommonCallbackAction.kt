/*
 * Reports success 0 to the callback held in the shared reference, read at invoke time; null skips.
 */
package com.dalritro.pipi.wallpaper.base

import kotlin.jvm.internal.Ref
import unnamed.ResultCallback2

class PayCommonCallbackAction(
    private val commonCallBack: Ref.ObjectRef<ResultCallback2<Int, Int>>
) : () -> Unit {
    override fun invoke() {
        commonCallBack.element?.onSuccess(0)
    }
}
