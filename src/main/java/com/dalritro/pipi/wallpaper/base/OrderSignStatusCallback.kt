/*
 * Checks an order's sign status from a response: status 2 calls the success lambda, while any
 * other parsed status or a request failure calls the failure lambda.
 */
package com.dalritro.pipi.wallpaper.base

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.base.pay.bean.OrderSignState
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.StringCrypto

class OrderSignStatusCallback(
    private val successCallback: () -> Unit,
    private val failureCallback: () -> Unit
) : ApiCallback.ApiResponseListener {
    override fun onSuccess(json: JSONObject?) {
        // A null json or a payload Gson cannot parse calls neither lambda, so the caller gets no
        // answer.
        json?.let {
            val jsonString = it.optString(StringCrypto.decode(""))
            val orderSignState = GsonUtils.fromJson(jsonString, OrderSignState::class.java)
            orderSignState?.let {
                if (it.signStatus == 2) {
                    successCallback()
                } else {
                    failureCallback()
                }
            }
        }
    }

    override fun onFailure(jsonObject: JSONObject?) {
        failureCallback()
    }
}
