/*
 * Holds one server A/B test record; abValue reparses configData as JSON on every read and returns
 * one string field, or empty.
 */
package com.dalritro.pipi.wallpaper.base.ab.pipi

import androidx.annotation.Keep
import org.json.JSONObject
import unnamed.StringCrypto

@Keep
class PiPiABBean {
    var id = 0
    var status = 0
    var prdSeries = 0
    var code = ""
    var configData = ""
    var desc = ""
    var prdId = ""
    val abValue: String
        get() = JSONObject(configData).optString(StringCrypto.decode(""), "")
}
