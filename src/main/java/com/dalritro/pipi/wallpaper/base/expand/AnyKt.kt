/*
 * Serializes objects to and from JSON through one lazily created Gson. It also reads a nested JSON
 * string field into an object or list, and attaches one click listener to every view a Group
 * references.
 */
package com.dalritro.pipi.wallpaper.base.expand

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import unnamed.StringCrypto

//region Gson 序列化
private val gsonLazy = lazy { Gson() }
fun getGson(): Gson = gsonLazy.value

fun toJsonString(value: Any): String = getGson().toJson(value)

inline fun <reified T> parseJson(json: String): T {
    // The anonymous TypeToken subclass keeps T's generic arguments, so types like List<Foo> parse
    // fully.
    val type = object : TypeToken<T>() {}.type
    return getGson().fromJson(json, type)
}

inline fun <reified T : Any> getObject(obj: JSONObject): T {
    val json = obj.optString(StringCrypto.decode(""))
    return GsonUtils.fromJson(json, T::class.java)
}

inline fun <reified T : Any> getList(obj: JSONObject): ArrayList<T> {
    val json = obj.optString(StringCrypto.decode(""))
    return GsonUtils.fromJson(json, GsonUtils.getListType(T::class.java))
}
//endregion

fun getDimenPixelSize(context: Context, resId: Int): Int {
    return context.resources.getDimensionPixelSize(resId)
}

fun setGroupClickListener(group: Group, listener: View.OnClickListener) {
    for (id in group.referencedIds) {
        // An id that is not found under the root view gives null and throws here.
        group.rootView.findViewById<View>(id).setOnClickListener(listener)
    }
}
