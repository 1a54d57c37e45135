/*
 * Handles the reply to an order check: it parses the payload into a CheckOrderBean and, when the
 * check passes, shows one of two PayManager success dialogs chosen by productBean.isPay4Second. It
 * then reloads device info and clears the buy callback and in-progress flag. A request failure or
 * a failed check reports 0 to the callback's failure path.
 */
package com.dalritro.pipi.wallpaper.base

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.ResultCallback2
import unnamed.StringCrypto
import unnamed.UserStatusManager
import unnamed.VipPayController

class CheckOrder4AliCallback(
    private val productBean: VipProductBean,
    private val ref: VipPayController,
    private val callback: ResultCallback2<Int, Int>?
) : ApiCallback.ApiResponseListener {
    override fun onFailure(json: JSONObject?) {
        callback?.onFailure(0)
    }

    override fun onSuccess(json: JSONObject?) {
        // A null reply returns here without calling the callback, so the caller hears neither
        // success nor failure.
        if (json==null){
            return
        }
        val result = json?.optString(StringCrypto.decode(""))
        val checkOrderBean = GsonUtils.fromJson(result, CheckOrderBean::class.java)
        // If parsing yields null, nothing is reported to the callback.
        if (checkOrderBean!=null){
            if (checkOrderBean.checkStatus) {
                if (productBean.isPay4Second) {
                    PayManager.showPaySuccessAutoRenewalDialog(
                        ref,
                        { callback?.onSuccess(0) }
                    )
                } else {
                    PayManager.showPaySuccessDialog(
                        ref,
                        { callback?.onSuccess(0) }
                    )
                }

                // Success reaches the callback only through the dialog lambda, while these steps
                // run as soon as the dialog call returns.
                UserStatusManager.loadDeviceInfo()
                PayManager.setInnerBuyCallback(null)
                PayManager.setPayInProgress(false)
            } else {
                callback?.onFailure(0)
            }
        }

    }


}
