package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.widget.WidgetCourseAct

/**
 * 打开使用教程 (小组件帮助页)
 */
object ActivityLauncher {
    fun launch(context: Context) {
        val intent = Intent(context, WidgetCourseAct::class.java)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
