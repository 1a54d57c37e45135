/*
 * Parses one field of a successful answer into a WallPaperBean list with Gson and passes it to
 * callback. A null answer passes nothing.
 */
package com.dalritro.pipi.wallpaper.detail.activity

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.StringCrypto

class UsedWallpaperListListener (
    private val callback: (arrayList: ArrayList<WallPaperBean>) -> Unit
) : ApiCallback.ApiResponseListener {

    override fun onSuccess(json: JSONObject?) {

        if (null != json) {

            GsonUtils.fromJson<ArrayList<WallPaperBean>>(json.optString(StringCrypto.decrypt("")),
                GsonUtils.getListType(WallPaperBean::class.java)).run {

                callback(this)
            }
        }
    }

    /**
     * Failures are ignored, so the page keeps what it already shows.
     */
    override fun onFailure(json: JSONObject?) {
    }
}
