package com.dalritro.pipi.wallpaper.detail

import org.json.JSONObject
import unnamed.ApiCallback

/** Answer to a wallpaper click or view report; nothing follows it. */
class IgnoredStatResponseListener(private val setType: Int, private val wallpaperId: Int) : ApiCallback.ApiResponseListener {
    override fun onSuccess(response: JSONObject?) {
    }

    override fun onFailure(response: JSONObject?) {
    }
}
