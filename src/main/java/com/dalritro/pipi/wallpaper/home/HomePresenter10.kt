/*
 * Parses one field of a network response into a HomeDayRecommendInfo with Gson and passes it to
 * the callback; failures are ignored.
 */
package com.dalritro.pipi.wallpaper.home

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.home.bean.HomeDayRecommendInfo

import org.json.JSONObject

import unnamed.ApiCallback.ApiResponseListener
import unnamed.Callback2
import unnamed.StringCrypto

class HomePresenter10(private val callback: Callback2<HomeDayRecommendInfo>) :
    ApiResponseListener {
    override fun onSuccess(response: JSONObject?) {
        val result = response?.let {
            GsonUtils.fromJson(
                response.optString(StringCrypto.decode("")),
                HomeDayRecommendInfo::class.java
            )
        }
        // The callback is not called on a null response or a null parse result, so on failure the
        // caller hears nothing.
        result?.let { callback.call(it) }
    }

    override fun onFailure(response: JSONObject?) {
    }
}
