/*
 * Caches A/B experiment group assignments from the server. fetchCodes posts the code of each
 * ABType value and, on success, replaces the cache with the CodeBean list parsed from a string
 * field of the response; getGroup and hasMark read that cache, each letting the last matching
 * entry win.
 */
package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.base.ABType
import com.dalritro.pipi.wallpaper.base.CodeBean
import com.dalritro.pipi.wallpaper.base.constants.Tag
import org.json.JSONArray
import org.json.JSONObject

object ExperimentConfigManager {
    private val codeBeans = ArrayList<CodeBean>()
    private val experiments: List<ABType> = ABType.values().toList()

    /**
     * The callback gets 200 after a parsed list is stored, 400 on request failure, and 500 if
     * building or posting throws here; a null response reaches neither branch, so no callback
     * fires and the cache stays as it was.
     */
    fun fetchCodes(callback: Callback2<Int>? = null) {
        try {
            val codes = JSONArray().apply {
                experiments.forEach { put(it.code) }
            }

            val requestBody = JSONObject().apply {
                put(StringDecoder.decode(""), codes)
            }

            ReportSender2().post(requestBody, object : ApiCallback.ApiResponseListener {
                override fun onFailure(response: JSONObject?) {
                    callback?.call(400)
                }

                override fun onSuccess(response: JSONObject?) {
                    val dataString = response?.optString(StringDecoder.decode(""))
                    val callBeans = if (dataString == null) null else GsonUtils.fromJson<ArrayList<CodeBean>>(
                        dataString,
                        GsonUtils.getListType(CodeBean::class.java)
                    )
                    Tag.instance.logWithTag(StringDecoder.decode("") + response)
                    if (callBeans != null) {
                        // Clearing first makes each successful fetch replace the cache rather than
                        // append to it.
                        codeBeans.clear()
                        codeBeans.addAll(callBeans)
                        callback?.call(200)
                    }

                }
            })
        } catch (e: Exception) {
            callback?.call(500)
        }
    }

    /** 实验所在分组（最后一条为准），未分组时为空串 */
    fun getGroup(experimentId: String): String {
        return codeBeans.lastOrNull { it.experimentId == experimentId }?.markNum?.toString() ?: ""
    }

    fun hasMark(type: ABType, index: Int): Boolean {
        // The last entry for this experiment decides the result
        var marked = false
        for (bean in codeBeans) {
            if (type.code == bean.experimentId) {
                // Entries for this code with markNum 1 then 2 give hasMark(type, 1) false and
                // hasMark(type, 2) true; with no entry the result is false.
                marked = bean.markNum == index
            }
        }
        return marked
    }
}
