package com.dalritro.pipi.wallpaper.vip.dialog

import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean

class OpenVipItemClickAction(
    private val dialog: NewOpenVipDialog,
    private val item: VipProductBean
) : () -> Unit {

    override fun invoke() {
        dialog.onProductSelected(item)
    }
}
