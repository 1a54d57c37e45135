package unnamed

import org.json.JSONObject

/** A wallpaper set, as the set statistics report it. */
class StatEvent(val Id: String, val Token: StatToken, val Source: StatSource) {
    var target: String = ""
    var firstDay: String = ""
    var sex: String = ""

    fun toJson(): JSONObject = JSONObject()
        .put("id", Id).put("token", Token.value).put("source", Source.value)
        .put("target", target).put("firstDay", firstDay).put("sex", sex)
}
