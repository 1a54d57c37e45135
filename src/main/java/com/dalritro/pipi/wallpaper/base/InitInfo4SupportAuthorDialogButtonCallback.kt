/*
 * Scans products for a VIP commodity with a positive freeDay and a non-empty showAmount, then sets
 * PayManager's pay source and group id from that amount.
 */
package com.dalritro.pipi.wallpaper.base

import android.text.TextUtils
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import java.util.ArrayList
import unnamed.StringCrypto

val InitInfo4SupportAuthorDialogButtonCallback: (list: ArrayList<VipProductBean>) -> Unit =
    { products ->
        for (product in products) {
            if (PayManager.isVipCommodity(product)) {
                if (product.freeDay > 0) {
                    if (!TextUtils.isEmpty(product.showAmount)) {
                        PayManager.setPayFrom(product.showAmount + StringCrypto.decode(""))
                        PayManager.setGroupId(product.showAmount + StringCrypto.decode(""))
                        // Breaking keeps the first match, so later qualifying products don't
                        // overwrite these values.
                        break
                    }
                }
            }
        }
    }
