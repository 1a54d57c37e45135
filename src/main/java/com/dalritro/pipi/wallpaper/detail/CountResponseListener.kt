/*
 * On a successful answer it calls the optional StatCallback; a failed answer or a null callback
 * leaves nothing to do.
 */
package com.dalritro.pipi.wallpaper.detail

import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.StatCallback

/** Answer to a count request. */
class CountResponseListener(private val callback: StatCallback?) : ApiCallback.ApiResponseListener {
    override fun onSuccess(response: JSONObject?) {
        callback?.onStat()
    }

    override fun onFailure(response: JSONObject?) {
    }
}
