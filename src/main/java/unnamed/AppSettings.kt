/*
 * Holds the notification helper that is currently shown and routes the notification's button
 * actions to it. Each handler does nothing while operateNotification is null.
 */
package unnamed

import android.content.Intent
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity

/**
 * 运营通知栏的状态：显示中的通知（展示它的地方赋值）及各按钮的处理
 */
object AppSettings {

    var operateNotification: OperateNotificationHelper? = null

    // 声音开关：刷新通知栏上的声音图标
    fun setSoundEnabled(enabled: Boolean) {
        operateNotification?.updateSoundIcon(enabled, true)
    }

    // 点“换一换”：显示下一组壁纸预览
    fun toggleSwitchPreview() {
        operateNotification?.refreshPreviews(true)
    }

    // 定时切换：显示下一组预览并预约下一次
    fun toggleTimeSwitchPreview() {
        operateNotification?.let {
            it.refreshPreviews(true)
            // Shows the next previews first, then books the next timed switch.
            it.scheduleAlarm()
        }
    }

    // 点通知栏背景：打开应用
    fun toggleLayoutBackground() {
        val context = operateNotification?.context ?: return
        // FLAG_ACTIVITY_NEW_TASK is needed because the helper's context need not be an Activity.
        context.startActivity(Intent(context, MyLauncherActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
