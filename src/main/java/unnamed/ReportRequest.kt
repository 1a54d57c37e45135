/*
 * Holds one wallpaper report and renders it as a JSONObject; the three constructor values become
 * its id, source and action entries.
 */
package unnamed

import org.json.JSONObject

/**
 * 一次壁纸操作的上报：壁纸 id、来源、操作，以及分类和用户状态
 */
class ReportRequest(val prefsKey: String, val label: String, val valueCode: String) {
    var categoryCode = ""
    var userState = ""
    var userGroup = ""

    /** 调用方对用户状态、用户分组的叫法 */
    fun setValue(value: String) {
        userState = value
    }

    /**
     * factory is another name for userGroup; reading or writing either touches the same value.
     */
    var factory: String
        get() = userGroup
        set(value) {
            userGroup = value
        }

    /**
     * Unset optional fields are written as empty strings, never omitted.
     */
    fun toJson(): JSONObject = JSONObject().apply {
        put("id", prefsKey)
        put("source", label)
        put("action", valueCode)
        put("categoryCode", categoryCode)
        put("userState", userState)
        put("userGroup", userGroup)
    }
}
