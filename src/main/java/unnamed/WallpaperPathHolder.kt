/*
 * Keeps file names and full paths for the home and lock wallpapers, persists the names through
 * AppPrefs and rebuilds paths from stored names. The getters return the in-memory path for preview
 * and otherwise prefer a stored name joined to its cache directory. clearIfNotActive blanks stored
 * entries when this app's MagicService is not the active live wallpaper, and saveToPreferences
 * writes any non-empty in-memory names.
 */
package unnamed

import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.Context
import android.text.TextUtils
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.magic.core.view.MagicService
import com.dalritro.pipi.wallpaper.magic.core.util.ShowType

object WallpaperPathHolder {
    /**
     * 壁纸文件名
     */
    private var homeWallpaperPath: String? = null
    private var lockWallpaperPath: String? = null
    /**
     * 壁纸完整路径
     */
    private var homeWallpaperUrl: String? = null
    private var lockWallpaperUrl: String? = null


    fun setPaths(path1: String, path2: String) {
        setHomePath(path1)
        setLockPath(path2)
    }

    fun setLockPath(path2: String) {
        lockWallpaperPath = path2
        // The full lock path joins the download cache directory, the name and a decoded string in
        // that order.
        lockWallpaperUrl = StringBuffer(WallPaperModuleHelper.getDownloadCacheDir())
            .append(path2)
            .append(StringCrypto.decode(""))
            .toString()
    }

    private fun setHomePath(file: String) {
        homeWallpaperPath = file
        // The home path uses the log cache directory instead of the download one.
        homeWallpaperUrl = StringBuffer(WallPaperModuleHelper.getLogCacheDir())
            .append(file)
            .append(StringCrypto.decode(""))
            .toString()
    }

    fun getLockWallpaperUrl(type: ShowType): String {
        //预览时直接返回当前路径,否则优先用已保存的文件名拼接
        if (type === ShowType.preview) {
            // Throws NullPointerException if no lock path has been set yet.
            return lockWallpaperUrl!!
        }
        val string: String? =
            AppPrefs.prefs().getString(StringCrypto.decode(""))
        // A null or empty stored name falls back to the in-memory path, which must also be set
        // already.
        if (TextUtils.isEmpty(string)) {
            return lockWallpaperUrl!!
        } else {
            val sb = StringBuffer(WallPaperModuleHelper.getDownloadCacheDir())
                .append(string)
                .append(StringCrypto.decode(""))
            return sb.toString()
        }
    }

    fun getHomeWallpaperUrl(type: ShowType): String {
        //预览时直接返回当前路径,否则优先用已保存的文件名拼接
        if (type === ShowType.preview) {
            return homeWallpaperUrl!!
        }
        val string: String? =
            AppPrefs.prefs().getString(StringCrypto.decode(""))
        if (TextUtils.isEmpty(string)) {
            return homeWallpaperUrl!!
        } else {
            val sb = StringBuffer(WallPaperModuleHelper.getLogCacheDir())
                .append(string)
                .append(StringCrypto.decode(""))
            return sb.toString()
        }
    }

    fun isLiveWallpaperActive(context: Context): Boolean {
        // A missing system service throws NullPointerException instead of returning false.
        val wallpaperManager: WallpaperManager =
            context.getSystemService(StringCrypto.decode("")) as WallpaperManager?
                ?: throw NullPointerException(StringCrypto.decode(""))
        val wallInfo: WallpaperInfo? = wallpaperManager.wallpaperInfo
        // True only when a live wallpaper is set, it comes from this package and its service class
        // is MagicService.
        return wallInfo != null && TextUtils.equals(
            context.packageName,
            wallInfo.packageName
        ) && TextUtils.equals(
            wallInfo.serviceName, MagicService::class.java.name
        )
    }

    /**
     * 清除非当前活跃壁纸存储的壁纸地址。
     * @param context 上下文对象。
     */
    fun clearIfNotActive(context: Context) {
        if (isLiveWallpaperActive(context)) {
            return
        } else {
            //重置壁纸地址
            AppPrefs.prefs().put(StringCrypto.decode(""), "")
            AppPrefs.prefs().put(StringCrypto.decode(""), "")
        }
    }


    fun saveToPreferences() {
        // Null or empty names are skipped, leaving any earlier stored value in place.
        if (!TextUtils.isEmpty(homeWallpaperPath)) {
            AppPrefs.prefs().put(StringCrypto.decode(""), homeWallpaperPath)
        }
        if (!TextUtils.isEmpty(lockWallpaperPath)) {
            AppPrefs.prefs().put(StringCrypto.decode(""), lockWallpaperPath)
        }
    }
}
