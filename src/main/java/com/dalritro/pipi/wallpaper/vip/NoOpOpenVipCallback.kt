/*
 * A callback that ignores the product it is given. It is the default open action before a real one
 * is set.
 */
package com.dalritro.pipi.wallpaper.vip

import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean

object NoOpOpenVipCallback : (VipProductBean) -> Unit {
    override fun invoke(bean: VipProductBean) {
    }
}
