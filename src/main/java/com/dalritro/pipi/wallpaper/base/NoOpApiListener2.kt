/*
 * Response listener whose success and failure handlers both do nothing, so every response is
 * discarded.
 */
package com.dalritro.pipi.wallpaper.base

import org.json.JSONObject
import unnamed.ApiCallback

class NoOpApiListener2 : ApiCallback.ApiResponseListener {
    override fun onSuccess(json: JSONObject?) {}
    override fun onFailure(json: JSONObject?) {}
}
