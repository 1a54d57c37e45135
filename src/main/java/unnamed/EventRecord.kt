package unnamed

import org.json.JSONObject

/**
 * 一条操作记录：对象 id、操作编码、来源，可附带首日用户、性别标签
 */
class EventRecord(private val id: String, private val action: String, private val source: String) {
    private var firstDay = ""
    private var sexTag = ""

    fun addFirstDay(value: String) {
        firstDay = value
    }

    fun addSexTag(value: String) {
        sexTag = value
    }

    fun toJson(): JSONObject = JSONObject().apply {
        put("id", id)
        put("action", action)
        put("source", source)
        put("firstDay", firstDay)
        put("sex", sexTag)
    }
}
