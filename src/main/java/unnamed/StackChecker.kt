/*
 * Tells whether a page opened as a new task should go back to the main page: true only when no
 * tracked activity is a MainActivity.
 */
package unnamed

import android.content.Intent
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.main.MainActivity

/**
 * 从外部（通知、小组件等以新任务方式）打开的页面返回时，主页不在页面栈中就回到主页。
 */
object StackChecker {

    fun shouldReturnToMain(intent: Intent?): Boolean {
        // Without FLAG_ACTIVITY_NEW_TASK the answer is false whatever the stack holds.
        if (intent == null || intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK == 0) return false
        return BaseActivity.getActivities().none { it.javaClass == MainActivity::class.java }
    }
}
