/*
 * Serializable holder for one push payload: message id, background image and colour, copy id, a
 * list of image strings and a numeric target page. Each field starts empty or zero, so keys that
 * parsed data lacks keep these values.
 */
package com.dalritro.pipi.wallpaper.push

import androidx.annotation.Keep
import java.io.Serializable
import unnamed.StringCrypto

/**
 * @description: 极光推送 自定义消息实体类
 */
@Keep
open class JpushCustomBean: Serializable {
    var messageId: String = "" // 消息的唯一标识
    var backgroundImage: String = "" // 卡片主背景图
    var backgroundColor: String = "" // 卡片背景色
    var copywritingId: String = "" // 卡片文案id
    var imageArrList: ArrayList<String> = arrayListOf()
    var targetPage: Int = 0 // targetPage 1：首页，2：日推，3：返回壁纸透明页， 4：专题
    /**
     * Joins every field after its own decoded label and closes with ")".
     */
    override fun toString(): String {
        return StringCrypto.decode("") + messageId +
            StringCrypto.decode("") + backgroundImage +
            StringCrypto.decode("") + backgroundColor +
            StringCrypto.decode("") + copywritingId +
            StringCrypto.decode("") + imageArrList +
            StringCrypto.decode("") + targetPage + ")"
    }

}
