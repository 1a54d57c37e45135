/*
 * Receives the result of a PermissionUtils request. A denial only shows a short toast with a
 * decrypted message, and a grant passes the bean to BaseDetailAdapter.bridgeChargeSet on the
 * adapter.
 */
package com.dalritro.pipi.wallpaper.detail.view

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.StringCrypto

class PermissionCallback constructor(
    private val adapter: BaseDetailAdapter,
    private val bean: WallPaperBean
) : PermissionUtils.SimpleCallback {

    override fun onDenied() {
        ToastUtils.showShort(StringCrypto.decrypt(""))
    }

    override fun onGranted() {
        BaseDetailAdapter.bridgeChargeSet(adapter, bean)
    }
}
