/*
 * Callback receiving a product list; the empty lambda ignores every product.
 */
package com.dalritro.pipi.wallpaper.base

import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import java.util.ArrayList

val GetProductListByGroupResultCallback: (products: ArrayList<VipProductBean>) -> Unit = {}
