/*
 * Turns a response into a product list for the success lambda; the failure lambda runs on request
 * failure, a null json or a payload Gson returns null for.
 */
package com.dalritro.pipi.wallpaper.base

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.StringCrypto

class ProductListFallbackCallback(
    private val successCallback: (ArrayList<VipProductBean>) -> Unit,
    private val failureCallback: () -> Unit
) : ApiCallback.ApiResponseListener {
    override fun onSuccess(json: JSONObject?) {
        var productsToUse: ArrayList<VipProductBean>? = null

        if (json != null) {
            val jsonString = json.optString(StringCrypto.decode(""))
            // The parameterized list type lets Gson create VipProductBean elements rather than
            // untyped maps.
            val productsType = GsonUtils.getListType(VipProductBean::class.java)
            productsToUse = GsonUtils.fromJson<ArrayList<VipProductBean>>(jsonString, productsType)
        }

        // 如果从接口获取到商品列表，则使用接口数据
        if (productsToUse != null) {
            // An empty list counts as success here, since only a null result falls through to
            // failure.
            successCallback(productsToUse)
        } else {
            failureCallback()
        }
    }

    override fun onFailure(jsonObject: JSONObject?) {
        failureCallback()
    }
}
