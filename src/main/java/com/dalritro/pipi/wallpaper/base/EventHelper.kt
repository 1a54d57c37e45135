/*
 * Serializable holder of event, source page and payment context for an action, with only mutable
 * fields and their defaults and no behavior of its own.
 */
package com.dalritro.pipi.wallpaper.base

import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.base.enum_class.PayScene
import com.dalritro.pipi.wallpaper.base.enum_class.PayType

import java.io.Serializable

import unnamed.DetailEventBean

class EventHelper : Serializable {
    var beanType: String? = ""
    var bean: DetailEventBean? = null
    /**
     * Stays -1 until a caller assigns an action type.
     */
    var actionType = -1
    //事件来自于哪一个页面
    var fromPage: String? = ""

    var fromPageTag: PageTag? = null
    var functionScene: FunctionScene? = null
    /**
     * Non-null, unlike payMode, so it starts as PAY_VIEW instead of null.
     */
    var payScene: PayScene = PayScene.PAY_VIEW
    var payMode: PayType? = null
    var eventName: String = ""
    var activityType: String = ""
    var objectId: String = ""
    var isDetain4DetailVip = true
}
