package unnamed

import org.json.JSONObject

/** A user's action on a wallpaper of the detail page, as the behaviour statistics report it. */
class BiEvent(val wallpaperId: String, val wallpaperType: String, val scene: String) {
    var categoryId: String = ""
    var firstDayFlag: String = ""
    var sex: String = ""

    fun toJson(): JSONObject = JSONObject()
        .put("wallpaperId", wallpaperId).put("wallpaperType", wallpaperType).put("scene", scene)
        .put("categoryId", categoryId).put("firstDayFlag", firstDayFlag).put("sex", sex)
}
