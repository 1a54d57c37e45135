/*
 * A singleton function object whose invoke does nothing, usable wherever a () -> Unit is required.
 */
package com.dalritro.pipi.wallpaper.vip.dialog

/**
 * 挽留弹窗的空回调
 */
object PopRetainDialogAction : () -> Unit {

    override fun invoke() {
    }
}
