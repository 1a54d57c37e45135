/*
 * Collects an entry's fields and turns them into a JSONObject; toJson always writes all five keys,
 * so firstDay and sex appear as empty strings when their add methods were not called.
 */
package unnamed

import org.json.JSONObject

/**
 * 一条操作记录：对象 id、令牌（调用方给的 StringToken）、来源，可附带首日用户、性别标签；
 * 与设置统计（StatEvent）是同一种上报，键按调用方给的名字
 */
class EventRecord(private val id: String, private val token: String, private val source: String) {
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
        put("token", token)
        put("source", source)
        put("firstDay", firstDay)
        put("sex", sexTag)
    }
}
