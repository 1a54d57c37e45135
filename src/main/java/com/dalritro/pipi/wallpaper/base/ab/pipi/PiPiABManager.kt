/*
 * Caches A/B test records in a process-wide map and compares a caller's expected value against a
 * cached record's abValue. verificationAB answers from the cache when it can. Otherwise it calls
 * requestAB, which sends the enum's code through ReportSender2, parses a record list from the
 * response, stores each record by its code and reports whether any arrived. checkAB is the
 * synchronous variant that only reads the cache, so it sees whatever an earlier postAB or
 * requestAB stored.
 */
package com.dalritro.pipi.wallpaper.base.ab.pipi

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.ReportSender2
import unnamed.StringCrypto

object PiPiABManager {
    /**
     * Keyed by each returned bean's own code rather than the requested code, so one response can
     * fill several entries, and a later record with the same code replaces an earlier one.
     */
    private val beans: MutableMap<String, PiPiABBean> = mutableMapOf()
    fun verificationAB(enum: PiPiABEnum, abValue: String, listeners: (Boolean) -> Unit) {
        if (beans[enum.code] != null) {
            val abBean = beans[enum.code]
            if (abValue == abBean!!.abValue) {
                listeners(true)
            } else {
                listeners(false)
            }
        } else {
            // Not cached yet: fetch the config first, then check again
            requestAB(enum) {
                if (it) {
                    // Re-enters itself after a successful fetch so the comparison runs against the
                    // freshly cached record.
                    verificationAB(enum, abValue) {
                        listeners(it)
                    }
                } else {
                    listeners(false)
                }
            }
        }
    }

    fun requestAB(enum: PiPiABEnum, listeners: (Boolean) -> Unit) {
        val x = ReportSender2()
        val j = JSONObject()
        j.put(StringCrypto.decode(""), enum.code)
        x.send(j, object : ApiCallback.ApiResponseListener {
            override fun onSuccess(response: JSONObject?) {
                // A null response yields a null list, which is reported as failure below.
                val beanList: ArrayList<PiPiABBean>? = response?.let {
                    val list: ArrayList<PiPiABBean> = GsonUtils.fromJson(
                        it.optString(StringCrypto.decode("")),
                        GsonUtils.getListType(PiPiABBean::class.java)
                    )
                    list
                }
                if (beanList != null) {
                    for (bean in beanList) {
                        beans[bean.code] = bean
                    }
                }
                // Success means at least one record arrived, even if none carries the requested
                // code.
                if (!beanList.isNullOrEmpty()) {
                    listeners(true)
                } else {
                    listeners(false)
                }
            }

            override fun onFailure(response: JSONObject?) {
                listeners(false)
            }
        })
    }

    fun postAB(enum: PiPiABEnum) {
        // Fetches only to fill the cache for later checkAB calls; the callback ignores the result.
        requestAB(enum) {}
    }

    fun checkAB(enum: PiPiABEnum, abValue: String): Boolean {
        val abBean = beans[enum.code]
        // An uncached code compares as an empty value, so a non-empty expected value returns false
        // without any request.
        val currentValue = abBean?.abValue ?: ""
        Tag.logTag(StringCrypto.decode("") + enum.code + StringCrypto.decode("") + currentValue + StringCrypto.decode("") + abValue)
        return abValue == currentValue
    }

}
