package com.dalritro.pipi.wallpaper.detail

import unnamed.ResultCallback2

/** The open-VIP dialog's result: 1 (paid or unlocked) lets the action go on, anything else does not. */
class PopOpenVipDialogAction(private val resultCallback: ResultCallback2<Int, Int>) : (Int) -> Unit {
    override fun invoke(result: Int) {
        if (result == 1) resultCallback.onSuccess(result) else resultCallback.onFailure(result)
    }
}
