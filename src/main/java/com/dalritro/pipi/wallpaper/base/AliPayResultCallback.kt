/*
 * Handles a product response for Alipay: a parsed product becomes the controller's product with
 * payment type ALI and the pay-failed detain dialog is shown; otherwise the callback receives 500.
 */
package com.dalritro.pipi.wallpaper.base

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.StringCrypto
import unnamed.VipPayController

/**
 * 支付宝支付结果回调。
 */
class AliPayResultCallback(
    private val controller: VipPayController,
    private val callback: (Int) -> Unit
) : ApiCallback.ApiResponseListener {
    override fun onSuccess(json: JSONObject?) {
        Tag.logTag(StringCrypto.decode(""))
        json?.let {
            // When parsing yields null, the inner let evaluates to null, so the outer let is null
            // as well and the trailing elvis reports 500.
            val str = it.optString(StringCrypto.decode(""))
            val recMap = GsonUtils.fromJson(str, VipProductBean::class.java)

            recMap?.let {
                val helper = controller.aliPayHelper
                // The helper, if present, and the controller end up holding the same parsed
                // product.
                helper?.vipProduct = recMap
                controller.vipProduct = recMap
                controller.payType = PayType.ALI
                PayManager.showPayFailedDetainDialog(controller, callback)
                // Returning here leaves onSuccess so the trailing elvis never fires after a
                // successful parse.
                return
            }
        } ?: callback(500) // 无数据或解析失败时回调 500
    }

    /**
     * Reports 500, the same code as a success whose payload is missing or unparseable.
     */
    override fun onFailure(json: JSONObject?) {
        ToastUtils.showShort(StringCrypto.decode(""))
        callback(500)
    }
}
