/*
 * Hosts the text lock settings view. Closing the view finishes the activity, and every resume
 * refreshes its permission hints.
 */
package com.dalritro.pipi.wallpaper.lock.parameter

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity

/**
 * 文字锁屏设置页，内容为 [TextLockParameterView]
 */
class TextLockParameterActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_text_lock_parameter

    override fun initViews() {
        super.initViews()
        findViewById<TextLockParameterView>(R.id.parameterView)!!.setCloseEvent { finish() }
    }

    override fun onResume() {
        super.onResume()
        // 从系统设置页回来时刷新权限状态
        findViewById<TextLockParameterView>(R.id.parameterView)!!.refreshPermissionHints()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, TextLockParameterActivity::class.java)
            // Starting an activity from a context that is not an activity, such as a service or
            // the application, needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
