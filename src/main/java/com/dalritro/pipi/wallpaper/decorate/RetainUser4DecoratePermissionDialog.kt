/*
 * Centered popup whose three tappable views each close it and report one choice to the callback.
 */
package com.dalritro.pipi.wallpaper.decorate

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.Callback2

/**
 * 装饰权限未开全就返回时的挽留弹窗：看教程、离开或关闭弹窗继续开启
 */
class RetainUser4DecoratePermissionDialog(
    context: Context,
    private val callback: Callback2<EventType>
) : BaseCenterPopupView(context) {

    /**
     * One value per tappable view: tvCourse, tvBack and imgClose, in that order.
     */
    enum class EventType {
        COURSE,
        BACK,
        CLOSE
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_retain_user_4_decorate_permission

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvCourse)!!.setOnClickListener { choose(EventType.COURSE) }
        findViewById<TextView>(R.id.tvBack)!!.setOnClickListener { choose(EventType.BACK) }
        findViewById<ImageView>(R.id.imgClose)!!.setOnClickListener { choose(EventType.CLOSE) }
    }

    private fun choose(type: EventType) {
        // The popup is dismissed before the callback runs, so whatever the callback shows next
        // appears with this popup already on its way out.
        dismiss()
        callback.call(type)
    }
}
