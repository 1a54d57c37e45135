/*
 * Opens the system live-wallpaper picker set to MagicService. If starting it throws, for example
 * because no activity handles the intent, the activity's onSetFailed gets the bean id.
 */
package unnamed

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import com.dalritro.pipi.wallpaper.magic.core.view.MagicService

/**
 * 用户做好的魔法壁纸交给系统设为动态壁纸（结果回到页面的 onActivityResult，请求码 300）
 */
object MagicUploader {

    fun <T> uploadMagicBean(activity: T, bean: MagicBean) where T : Activity, T : MakeListener {
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(activity, MagicService::class.java))
        try {
            activity.startActivityForResult(intent, 300)
        } catch (e: Exception) {
            activity.onSetFailed(bean.id)
        }
    }
}
