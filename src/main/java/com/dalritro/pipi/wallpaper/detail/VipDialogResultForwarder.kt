package com.dalritro.pipi.wallpaper.detail

/** Hands the open-VIP dialog's result on. */
class VipDialogResultForwarder(private val callback: (Int) -> Unit) : (Int) -> Unit {
    override fun invoke(result: Int) {
        callback(result)
    }
}
