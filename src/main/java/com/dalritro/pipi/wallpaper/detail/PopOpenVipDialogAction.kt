package com.dalritro.pipi.wallpaper.detail

import unnamed.ResultCallback2

/** The open-VIP dialog's result: 1 (paid or unlocked) lets the action go on, anything else does not. */
class PopOpenVipDialogAction(private val ek: ResultCallback2<Int, Int>) : (Int) -> Unit {
    override fun invoke(result: Int) {
        if (result == 1) ek.onSuccess(result) else ek.onFailure(result)
    }
}
