/*
 * Builds the path only, filesDir/quick_start_icons/name.png; it creates no folder and writes
 * nothing.
 */
package unnamed

import android.content.Context
import java.io.File

/**
 * 快捷启动组件保存的应用图标的文件位置
 */
object BitmapFileSaver {
    fun getFilePath(context: Context, name: String): String =
        File(File(context.filesDir, "quick_start_icons"), "$name.png").path
}
