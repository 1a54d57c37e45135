/*
 * Keeps the current landing element group and a chosen path in memory, saves both to preferences,
 * and reads them back for the wallpaper. Preview reads always use the in-memory values. Other show
 * types prefer the saved value and fall back to memory when it is empty. So setLandingBean and
 * setPendingPath must run before any read that can fall back to memory, because those reads use !!
 * and throw on null. The object also supplies two 20-entry offset tables and a check for whether
 * this app's LandingService is the active live wallpaper.
 */
package unnamed

import android.app.WallpaperManager
import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.LandingElementBean
import com.dalritro.pipi.wallpaper.home.bean.LandingElementGroupBean
import com.dalritro.pipi.wallpaper.landing.core.view.LandingService
import com.dalritro.pipi.wallpaper.magic.core.util.ShowType

/**
 * 元素数据仓库：
 * - 管理预览路径
 * - 持久化素材数据
 */
object ElementRepository {

    /**
     * This is resolved once, when the object is first used, and the !! throws at that point if the
     * download cache directory is null.
     */
    private val wallpaperRoot = WallPaperModuleHelper.getDownloadCacheDir()!!
    private var landingBean: LandingElementGroupBean? = null
    private var pendingPath: String? = null
    private var previewPath: String? = null

    // 循环偏移
    private val cyclicOffsets = arrayOf(
        100f, 200f, 300f, 400f, 500f,
        100f, 200f, 300f, 400f, 500f,
        100f, 200f, 300f, 400f, 500f,
        100f, 200f, 300f, 400f, 500f
    )

    // 阶梯偏移
    private val stepOffsets = arrayOf(
        200f, 200f, 200f, 200f, 200f,
        300f, 300f, 300f, 300f, 300f,
        400f, 400f, 400f, 400f, 400f,
        500f, 500f, 500f, 500f, 500f
    )

    fun setLandingBean(bean: LandingElementGroupBean) {
        landingBean = bean
    }

    /**
     * Does nothing until setLandingBean has run. Otherwise it stores the group as Gson JSON, which
     * parseLandingBean turns back into a group.
     */
    fun saveLandingBean() {
        landingBean?.let {
            AppPrefs.prefs().put(StringCrypto.decode(""), GsonUtils.toJson(it))
        }
    }

    fun persistPendingPath() {
        // Null or empty paths are skipped, so an earlier saved path is not replaced by an empty
        // one.
        if (!TextUtils.isEmpty(pendingPath)) {
            AppPrefs.prefs().put(StringCrypto.decode(""), pendingPath)
        }
    }

    fun setPendingPath(path: String) {
        pendingPath = path
        // previewPath is the temp cache directory, then the path, then a decoded suffix. It is
        // rebuilt on every call.
        previewPath = StringBuffer(WallPaperModuleHelper.getTempCacheDir())
            .append(path)
            .append(StringCrypto.decode(""))
            .toString()
    }

    fun getPath(showType: ShowType): String {
        if (showType == ShowType.preview) {
            return previewPath!!
        }
        // For non-preview show types, a saved path wins and is wrapped in the same temp-directory
        // pattern as previewPath.
        val prefPath = AppPrefs.prefs().getString(StringCrypto.decode(""))
        return if (TextUtils.isEmpty(prefPath)) {
            previewPath!!
        } else {
            StringBuffer(WallPaperModuleHelper.getTempCacheDir())
                .append(prefPath)
                .append(StringCrypto.decode(""))
                .toString()
        }
    }

    /**
     * Throws if the wallpaper service is unavailable. It is true only when a live wallpaper is
     * set, belongs to this package and runs LandingService.
     */
    fun isWallpaperActive(context: Context): Boolean {
        val manager = context.getSystemService(StringCrypto.decode(""))
            ?: throw NullPointerException(StringCrypto.decode(""))
        val wallpaperInfo = (manager as WallpaperManager).wallpaperInfo
        return wallpaperInfo != null &&
                TextUtils.equals(context.packageName, wallpaperInfo.packageName) &&
                TextUtils.equals(wallpaperInfo.serviceName, LandingService::class.java.getName())
    }

    /**
     * An index of 20 or more is clamped to 19, so 25 gives 500f, while 7 gives 200f. A negative
     * index throws.
     */
    fun getCycleOffset(index: Int): Float {
        return cyclicOffsets[if (index >= 20) 19 else index]
    }

    /**
     * Same clamping as getCycleOffset: 7 gives 300f and 30 gives 500f.
     */
    fun getStepOffset(index: Int): Float {
        return stepOffsets[if (index >= 20) 19 else index]
    }

    /**
     * For preview this returns the in-memory list itself. Otherwise, each call with saved JSON
     * parses it again and returns a fresh list.
     */
    fun getElements2(showType: ShowType): ArrayList<LandingElementBean> {
        if (showType == ShowType.preview) {
            return landingBean!!.elements
        }
        val cached = AppPrefs.prefs().getString(StringCrypto.decode(""))
        return if (TextUtils.isEmpty(cached)) {
            landingBean!!.elements
        } else {
            parseLandingBean(cached).elements
        }
    }

    fun getElementTotal2(showType: ShowType): Int {
        if (showType == ShowType.preview) {
            return landingBean!!.elementTotal
        }
        val cached = AppPrefs.prefs().getString(StringCrypto.decode(""))
        return if (TextUtils.isEmpty(cached)) {
            landingBean!!.elementTotal
        } else {
            parseLandingBean(cached).elementTotal
        }
    }

    /**
     * Saved values are left alone while this app's wallpaper is running. Otherwise empty strings
     * are written under two keys.
     */
    fun resetPrefs(context: Context) {
        if (isWallpaperActive(context)) {
            return
        }
        val prefs = AppPrefs.prefs()
        prefs.put(StringCrypto.decode(""), "")
        prefs.put(StringCrypto.decode(""), "")
    }

    /**
     * Built like previewPath, but rooted at the download cache directory.
     */
    fun buildPath(path: String): String {
        return StringBuffer(wallpaperRoot)
            .append(path)
            .append(StringCrypto.decode(""))
            .toString()
    }

    private fun parseLandingBean(json: String): LandingElementGroupBean {
        return GsonUtils.fromJson(json, LandingElementGroupBean::class.java)
    }

}
