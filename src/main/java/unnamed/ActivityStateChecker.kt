/*
 * Remembers the 4D theme the user chose and opens the system live wallpaper picker preset to
 * Wallpaper4DService. showRewardAd writes the theme's three fields to SPUtils under fixed keys
 * before launching the picker. savedTheme reads the same keys back, and the stored path alone
 * decides whether a saved theme exists.
 */
package unnamed

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.gravity.core3.Wallpaper4DService

/**
 * 4D 壁纸的设置：记下要显示的主题，打开系统动态壁纸设置页选择 4D 壁纸服务
 */
object ActivityStateChecker {

    /** 要设为壁纸的 4D 主题：主题目录名、主题名、主题所在目录 */
    class Callback(val path: String, val name: String, val dir: String)

    private const val KEY_PATH = "wallpaper_4d_path"
    private const val KEY_NAME = "wallpaper_4d_name"
    private const val KEY_DIR = "wallpaper_4d_dir"

    /**
     * True for an Activity only while it is neither finishing nor destroyed; any other non-null
     * Context counts as valid, and null never does.
     */
    fun isValid(context: Context?): Boolean {
        if (context is Activity) return !context.isFinishing && !context.isDestroyed
        return context != null
    }

    fun showRewardAd(activity: Activity, requestCode: Int, callback: Callback) {
        SPUtils.getInstance().put(KEY_PATH, callback.path)
        SPUtils.getInstance().put(KEY_NAME, callback.name)
        SPUtils.getInstance().put(KEY_DIR, callback.dir)
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        intent.putExtra(
            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
            ComponentName(activity, Wallpaper4DService::class.java)
        )
        // Flags the trip out of the app as expected, so AdActivityTracker's next return only
        // clears its flags instead of showing a full-screen ad; a failed launch is only printed.
        try {
            AdActivityTracker.setAdPending()
            activity.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 已设为壁纸的 4D 主题，没有时为 null
    fun savedTheme(): Callback? {
        val path = SPUtils.getInstance().getString(KEY_PATH)
        // A missing or empty path means nothing was saved; name and dir are not checked and may
        // come back empty.
        if (path.isNullOrEmpty()) return null
        return Callback(path, SPUtils.getInstance().getString(KEY_NAME), SPUtils.getInstance().getString(KEY_DIR))
    }
}
