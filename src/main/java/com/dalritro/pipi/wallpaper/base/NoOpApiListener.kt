/*
 * An API response listener that ignores both success and failure replies.
 */
package com.dalritro.pipi.wallpaper.base

import org.json.JSONObject
import unnamed.ApiCallback

class NoOpApiListener : ApiCallback.ApiResponseListener {
    override fun onSuccess(json: JSONObject?) {}
    override fun onFailure(json: JSONObject?) {}
}
