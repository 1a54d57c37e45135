/*
 * Keeps two process-wide wallpaper beans, one per renderer type, and helps apply this app's touch
 * wallpaper. applyWallpaper always records the desktop bean first. It then reports 1 through the
 * callback if this app's service is already the active live wallpaper; otherwise it starts a
 * system activity with request code 300 to choose the service.
 */
package unnamed

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperBean
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperRenderer
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperService
import java.io.File

object WallpaperHelper {
    private var desktopBean: TouchWallpaperBean? = null

    private var previewBean: TouchWallpaperBean? = null

    /**
     * Exhaustive over both renderer types; returns null until the matching setter has run.
     */
    fun getWallpaperBean(type: TouchWallpaperRenderer.Type) = when (type) {
        TouchWallpaperRenderer.Type.PREVIEW -> previewBean
        TouchWallpaperRenderer.Type.DESKTOP_WALLPAPER -> desktopBean
    }

    fun setPreviewBean(bean: TouchWallpaperBean) {
        previewBean = bean
    }

    /**
     * True only when a live wallpaper is set, it belongs to this package, and its service class is
     * TouchWallpaperService; with a static wallpaper wallpaperInfo is null, so the result is
     * false.
     */
    fun isLiveWallpaperActive(context: Context): Boolean {
        val wallpaperManager = context.getSystemService(StringCrypto.decode("")) as WallpaperManager
        val wallpaperInfo = wallpaperManager.wallpaperInfo
        return (wallpaperInfo != null
                && TextUtils.equals(context.packageName, wallpaperInfo.packageName)
                && TextUtils.equals(wallpaperInfo.serviceName, TouchWallpaperService::class.java.name))
    }

    /**
     * 应用壁纸
     */
    fun applyWallpaper(activity: Activity, bean: TouchWallpaperBean, vl: (Int) -> Unit) {
        if (isLiveWallpaperActive(activity)) {
            setDesktopBean(bean)
            // Only this path reports through vl; the other path's outcome arrives as an activity
            // result with request code 300.
            vl(1)
        } else {
            setDesktopBean(bean)
            AdActivityTracker.setAdPending()
            val intent = Intent(StringCrypto.decode(""))
            intent.putExtra(StringCrypto.decode(""),
                    ComponentName(activity, TouchWallpaperService::class.java))
            activity.startActivityForResult(intent, 300)
        }
    }

    fun buildCachePath(s: String): String {
        return (MainApplication.getInstanceOrNull()?.applicationContext?.externalCacheDir?.absolutePath
                + File.separator + StringCrypto.decode("") + File.separator
                + StringCrypto.decode("") + s + StringCrypto.decode(""))
    }

    fun setDesktopBean(bean: TouchWallpaperBean) {
        desktopBean = bean
    }

    /**
     * Builds its path the same way as buildCachePath.
     */
    fun buildCacheFilePath(s: String): String {
        return (MainApplication.getInstanceOrNull()?.applicationContext?.externalCacheDir?.absolutePath
                + File.separator + StringCrypto.decode("") + File.separator
                + StringCrypto.decode("") + s + StringCrypto.decode(""))
    }

    fun isEnabled(): Boolean {
        val isSupport = false
        // Reads a stored boolean preference and falls back to false when it is absent.
        return SPUtils.getInstance().getBoolean(StringCrypto.decode(""),isSupport)
    }
}
