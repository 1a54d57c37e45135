/*
 * A function object that, when invoked, passes its stored product to the dialog's
 * onProductSelected.
 */
package com.dalritro.pipi.wallpaper.vip.dialog

import com.dalritro.pipi.wallpaper.detail.elment.OpenVipDialog
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean

class OpenVipItemClickAction(
    private val dialog: OpenVipDialog,
    private val item: VipProductBean
) : () -> Unit {

    override fun invoke() {
        dialog.onProductSelected(item)
    }
}
