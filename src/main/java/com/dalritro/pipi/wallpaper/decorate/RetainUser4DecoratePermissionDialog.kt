package com.dalritro.pipi.wallpaper.decorate

import android.content.Context
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.Callback2

/**
 * 装饰权限未开全就返回时的挽留弹窗：看教程、继续开启或离开
 */
class RetainUser4DecoratePermissionDialog(
    context: Context,
    private val callback: Callback2<EventType>
) : BaseCenterPopupView(context) {

    enum class EventType {
        COURSE,
        CONTINUE,
        BACK
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_retain_user_4_decorate_permission

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvRetainCourse).setOnClickListener { choose(EventType.COURSE) }
        findViewById<TextView>(R.id.tvRetainContinue).setOnClickListener { choose(EventType.CONTINUE) }
        findViewById<TextView>(R.id.tvRetainBack).setOnClickListener { choose(EventType.BACK) }
    }

    private fun choose(type: EventType) {
        dismiss()
        callback.call(type)
    }
}
