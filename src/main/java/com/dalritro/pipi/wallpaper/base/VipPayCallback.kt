/*
 * Saves the controller's current product as selectedProduct, installs the parsed response product
 * with payment type ALI, and shows the open-auto-renewal dialog.
 */
package com.dalritro.pipi.wallpaper.base

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.StringCrypto
import unnamed.VipPayController

class VipPayCallback(private val controller: VipPayController) : ApiCallback.ApiResponseListener {
    override fun onSuccess(json: JSONObject?) {
        // A null json or a payload Gson cannot parse does nothing, just as onFailure does.
        json?.let {
            val jsonString = it.optString(StringCrypto.decode(""))
            val result = GsonUtils.fromJson(jsonString, VipProductBean::class.java)

            result?.let {
                Tag.logTag(StringCrypto.decode(""))
                // The old product is read before vipProduct is replaced, otherwise selectedProduct
                // would hold the new one.
                val toUse = controller.vipProduct
                controller.selectedProduct = toUse
                controller.aliPayHelper?.vipProduct = result
                controller.payType = PayType.ALI
                controller.vipProduct = result
                PayManager.showOpenAutoRenewalDialog(controller)
            }
        }
    }

    override fun onFailure(jsonObject: JSONObject?) {}
}
