/*
 * Starts tutorial pages and system settings screens. launch, openGuide, open, launchGuide and
 * launchActivity all open the same tutorial page, and startAccessibility is the same as
 * openAccessibilityGuide.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.dalritro.pipi.wallpaper.decorate.Course4DecorateAct
import com.dalritro.pipi.wallpaper.widget.WidgetCourseAct

/**
 * 教程与权限引导页的入口
 */
object ActivityLauncher {

    /** 小组件/主题使用教程（网页） */
    fun launch(context: Context) {
        start(context, Intent(context, WidgetCourseAct::class.java))
    }

    fun openGuide(context: Context) {
        launch(context)
    }

    fun open(context: Context) = launch(context)

    fun launchGuide(context: Context) = launch(context)

    fun launchActivity(context: Context) = launch(context)

    /** 各机型开启装饰权限的视频教程 */
    fun launchPage(activity: Activity) {
        // Calls startActivity directly with no flags, so it needs a real Activity.
        activity.startActivity(Intent(activity, Course4DecorateAct::class.java))
    }

    /** 悬浮窗权限设置页 */
    fun openFloatGuide(context: Context) {
        // The package: URI opens the overlay setting for this app itself rather than the list of
        // all apps.
        start(context, Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName)))
    }

    /** 无障碍设置页 */
    fun openAccessibilityGuide(context: Context) {
        start(context, Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
    }

    fun startAccessibility(context: Context) {
        openAccessibilityGuide(context)
    }

    private fun start(context: Context, intent: Intent) {
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
