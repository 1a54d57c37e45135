/*
 * When called, shows a short toast with a decrypted message, then hides the adapter's progress
 * indicator.
 */
package com.dalritro.pipi.wallpaper.detail.view

import com.blankj.utilcode.util.ToastUtils
import unnamed.StringCrypto

class ErrorAction constructor(
    private val adapter: BaseDetailAdapter
) : Function0<Unit> {

    override fun invoke() {
        ToastUtils.showShort(StringCrypto.decrypt(""))
        BaseDetailAdapter.bridgeHideProgress(adapter)
    }
}
