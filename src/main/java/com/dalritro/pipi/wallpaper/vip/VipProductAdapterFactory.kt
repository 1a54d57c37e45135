/*
 * Supplies a new product adapter each time it is invoked; VipProductView uses it as a lazy
 * initializer.
 */
package com.dalritro.pipi.wallpaper.vip

object VipProductAdapterFactory : () -> VipProductView.VipProductAdapter {
    override fun invoke(): VipProductView.VipProductAdapter {
        return VipProductView.VipProductAdapter()
    }
}
