/*
 * Central helper for the wallpaper detail flow. It builds cache and storage paths, keeps set
 * counters and free-use counters in SPUtils preferences, and applies static wallpapers through
 * WallpaperManager or video wallpapers through VideoWallpaperService. callBySetSuccessful drives
 * the after-set sequence: it bumps the per-type counters, adjusts the free-use counter, may send a
 * stat request, reports a tracking event and shows a success dialog. checkPayAndShowVip and
 * checkVipThenRun gate paid features and always end in onSuccess or onFailure on a
 * ResultCallback2, sometimes only after a VIP or single-pay dialog. State lives in the singleton's
 * fields and in preferences, so it is shared by every caller in the process.
 */
package com.dalritro.pipi.wallpaper.detail

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.UriUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BasePopupView
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.assorted.AssortedWallpaperActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.WallpaperEnumType
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.core.VideoWallpaperService
import com.dalritro.pipi.wallpaper.decorate.DecorateDetailActivity
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.dalritro.pipi.wallpaper.detail.elment.SetSuccessRecommendDialog
import com.dalritro.pipi.wallpaper.detail.elment.SettingSuccessful4DecorateDialog
import com.dalritro.pipi.wallpaper.detail.elment.SettingSuccessfulDialog
import com.dalritro.pipi.wallpaper.detail.elment.ShareDialog
import com.dalritro.pipi.wallpaper.detail.elment.SupportAuthorDialog
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.LocalPathBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperSetUpDialog
import com.dalritro.pipi.wallpaper.make.dialog.SetUpDialogType
import com.dalritro.pipi.wallpaper.qrcode.list.bean.QRCodeWpBean
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.ThemeDetailAct
import com.dalritro.pipi.wallpaper.video_community.VideoCommunityBean
import com.dalritro.pipi.wallpaper.vip.FreeVipHelper
import com.dalritro.pipi.wallpaper.vip.dialog.NewOpenVipDialog
import com.dalritro.pipi.wallpaper.vip.dialog.SinglePayDialog
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.AdActivityTracker
import unnamed.AdController
import unnamed.AdContainer
import unnamed.AdDisplayHelper
import unnamed.ActionCallback
import unnamed.DailyCountStore
import unnamed.DetailEventBean
import unnamed.DetailParams
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.FreeVipEvent
import unnamed.LoadingHelper
import unnamed.MainMessageEvent
import unnamed.ReportSender2
import unnamed.ResultCallback2
import unnamed.StatCallback
import unnamed.StringCrypto
import unnamed.UserStatusManager
import unnamed.WallpaperSetEvent
import unnamed.WallpaperTypeResolver

/**
 * Kotlin object, so popupRef, lastPath and detained are one process-wide copy shared by every
 * screen that calls in.
 */
object WallPaperModuleHelper {
    /**
     * Held weakly so a stored popup does not keep its view or activity reachable. It is only
     * written and read through setPopupRef and getPopupRef.
     */
    private var popupRef: WeakReference<BasePopupView>? = null
    /**
     * Starts empty and changes only through setLastPath; nothing in this object reads it besides
     * getLastPath.
     */
    private var lastPath: String = ""
    /**
     * Written by setVideoWallpaperWithFlag from its useService argument, or by setDetained, and
     * exposed through isDetained.
     */
    private var detained: Boolean = false

    /**
     * Joins the app's external cache directory, a decoded folder name and a trailing separator.
     * Because the result ends in a separator, callers append a file name directly.
     */
    fun getWallpaperTempDir(): String {
        val let = MainApplication.getInstanceOrNull()?.applicationContext?.externalCacheDir?.absolutePath
        return "$let${File.separator}${StringCrypto.decode("")}${File.separator}"
    }

    fun getLogCacheDir(): String {
        val let = MainApplication.getInstanceOrNull()?.applicationContext?.externalCacheDir?.absolutePath
        return "$let${File.separator}${StringCrypto.decode("")}${File.separator}"
    }

    /**
     * Unlike getWallpaperTempDir, this result has no trailing separator, so buildQrCodeCachePath
     * adds one before the file name.
     */
    fun getTempFilesDir(context: Context): String {
        return "${context.externalCacheDir?.absolutePath}${File.separator}${StringCrypto.decode("")}" +
            "${File.separator}${StringCrypto.decode("")}"
    }

    fun getDownloadCacheDir(): String {
        val let = MainApplication.getInstanceOrNull()?.applicationContext?.externalCacheDir?.absolutePath
        return "$let${File.separator}${StringCrypto.decode("")}${File.separator}"
    }

    /**
     * The file name is videoId plus a decoded suffix, so the same video always maps to the same
     * cache path and a later call can find the earlier download.
     */
    fun getVideoCachePath(context: Context, item: VideoCommunityBean): String {
        return "${context.externalCacheDir?.absolutePath}${File.separator}${StringCrypto.decode("")}" +
            "${File.separator}${item.videoId}${StringCrypto.decode("")}"
    }

    fun getTempCacheDir(): String {
        val let = MainApplication.getInstanceOrNull()?.applicationContext?.externalCacheDir?.absolutePath
        return "$let${File.separator}${StringCrypto.decode("")}${File.separator}"
    }

    fun getDetailCacheDir(context: Context): String {
        return "${context.externalCacheDir?.absolutePath}${File.separator}${StringCrypto.decode("")}" +
            "${File.separator}${StringCrypto.decode("")}"
    }

    /**
     * Base folder for getWallpaperPath, with no trailing separator.
     */
    fun getCacheBasePath(context: Context): String {
        return "${context.externalCacheDir?.absolutePath}${File.separator}${StringCrypto.decode("")}"
    }

    /**
     * Branches are tried in order, so a bean with both userMakeWallpaper and make set takes the
     * first branch. That branch names the file by userMakeWallpaperId alone. The other two name it
     * by id plus a decoded suffix.
     */
    fun getWallpaperFilePath(context: Context, bean: WallPaperBean): String {
        return when {
            bean.userMakeWallpaper -> {
                "${externalFilesRootPath(context)}${File.separator}${bean.userMakeWallpaperId}"
            }
            bean.make -> {
                "${externalFilesRootPath(context)}${File.separator}${bean.id}${StringCrypto.decode("")}"
            }
            else -> {
                "${externalFilesRootPath(context)}${File.separator}${bean.id}${StringCrypto.decode("")}"
            }
        }
    }

    /**
     * getExternalFilesDir can return null when external storage is unavailable, in which case the
     * safe call yields null inside the template.
     */
    private fun externalFilesRootPath(context: Context): String {
        return "${context.getExternalFilesDir(StringCrypto.decode(""))?.absolutePath}"
    }

    private fun externalFilesBasePath(context: Context): String {
        return "${context.getExternalFilesDir(StringCrypto.decode(""))?.absolutePath}"
    }

    private fun externalFilesPath(context: Context): String {
        return "${context.getExternalFilesDir(StringCrypto.decode(""))?.absolutePath}"
    }

    /**
     * Cache-side counterpart of getWallpaperFilePath, keyed only by bean.id.
     */
    fun getWallpaperPath(context: Context, bean: WallPaperBean): String {
        return "${getCacheBasePath(context)}${File.separator}${bean.id}${StringCrypto.decode("")}"
    }

    /**
     * For make beans a decoded segment sits between id and fileExt. Otherwise a dot is inserted,
     * e.g. id 42 with fileExt "jpg" gives ".../42.jpg".
     */
    fun buildWallpaperFilePath(context: Context, bean: WallPaperBean, fileExt: String): String {
        return if (bean.make) {
            "${externalFilesBasePath(context)}${File.separator}${bean.id}${StringCrypto.decode("")}$fileExt"
        } else {
            "${externalFilesBasePath(context)}${File.separator}${bean.id}.$fileExt"
        }
    }

    /**
     * The millisecond timestamp makes each call produce a new name, e.g. id 7 at time 123456 with
     * "png" gives ".../7_123456.png"; two calls in the same millisecond would collide.
     */
    fun buildQrCodeCachePath(context: Context, item: QRCodeWpBean, fileExt: String): String {
        val timestamp = System.currentTimeMillis()
        return "${getTempFilesDir(context)}${File.separator}${item.id}_$timestamp.$fileExt"
    }

    /**
     * Same naming as buildQrCodeCachePath but under the external files directory instead of the
     * cache directory.
     */
    fun buildQrCodePath(context: Context, item: QRCodeWpBean, fileExt: String): String {
        val timestamp = System.currentTimeMillis()
        return "${externalFilesPath(context)}${File.separator}${item.id}_$timestamp.$fileExt"
    }

    /**
     * Layout is cache dir, two decoded folders, then categoryName, another decoded folder, and
     * fileName with a decoded suffix. The category therefore becomes part of a folder name rather
     * than the file name.
     */
    fun buildCachePath(context: Context, categoryName: String, fileName: String): String {
        return "${context.externalCacheDir?.absolutePath}${File.separator}${StringCrypto.decode("")}" +
            "${File.separator}${StringCrypto.decode("")}$categoryName${File.separator}${StringCrypto.decode("")}" +
            "$fileName${StringCrypto.decode("")}"
    }

    /**
     * Any exception thrown while reading or parsing the stored JSON is swallowed and reported as
     * null.
     */
    fun getSavedWallpaper(): WallPaperBean? {
        return try {
            GsonUtils.fromJson(SPUtils.getInstance().getString(StringCrypto.decode("")), WallPaperBean::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns 0 for a type never set. recordWallpaperUsage is what increments it.
     */
    fun getTypeCount(type: WallpaperEnumType): Int {
        return SPUtils.getInstance().getInt(getTypeKey(type), 0)
    }

    /**
     * The key is a decoded prefix plus type.typeName, giving each WallpaperEnumType its own
     * counter.
     */
    private fun getTypeKey(type: WallpaperEnumType): String {
        return "${StringCrypto.decode("")}${type.typeName}"
    }

    /**
     * Reads true when nothing has been stored yet.
     */
    fun isFirstOpen(): Boolean {
        return SPUtils.getInstance().getBoolean(StringCrypto.decode(""), true)
    }

    fun setAutoSetEnabled(enabled: Boolean) {
        SPUtils.getInstance().put(StringCrypto.decode(""), enabled)
    }

    fun getSetCount(): Int {
        return SPUtils.getInstance().getInt(StringCrypto.decode(""), 0)
    }

    /**
     * The progress row is shown before the download starts. The listener receives the same mode
     * and holder so it can update that row. With a null holder no view is touched, but the
     * download still runs.
     */
    fun startDownloadAndSet(
        activity: Activity,
        bean: WallPaperBean,
        mode: Int = 0,
        holder: BaseViewHolder? = null
    ) {
        val progressLayout = holder?.itemView?.findViewById<RelativeLayout>(R.id.rlProgress)
        progressLayout?.visibility = View.VISIBLE
        DownloadHelper.download(activity, bean, StaticWallpaperDownloadListener(activity, mode, holder), mode)
    }

    fun getLastPath(): String = lastPath

    fun setLastPath(path: String) {
        lastPath = path
    }

    fun setDetained(detained: Boolean) {
        this.detained = detained
    }

    fun isDetained(): Boolean = detained

    fun setPopupRef(ref: WeakReference<BasePopupView>?) {
        popupRef = ref
    }

    fun getPopupRef(): WeakReference<BasePopupView>? = popupRef

    /**
     * Builds a bare bean flagged userMakeWallpaper, so getWallpaperFilePath resolves it to the
     * external files root plus makeId, then applies it like any video wallpaper.
     */
    fun applyUserMakeWallpaper(activity: Activity, makeId: String, requestCode: Int) {
        val bean = WallPaperBean().apply {
            userMakeWallpaper = true
            userMakeWallpaperId = makeId
        }
        applyVideoWallpaper(bean, activity, requestCode)
    }

    /**
     * Read, add, log the old value, the delta and the result, then write. For example, a stored 3
     * with value 2 logs 3, 2 and 5 and stores 5. A negative value lowers the count.
     */
    fun addCounter(value: Int) {
        val current = SPUtils.getInstance().getInt(StringCrypto.decode(""), 0)
        val next = current + value
        Tag.logWithTag(StringCrypto.decode("") + current + StringCrypto.decode("") + value +
            StringCrypto.decode("") + next)
        SPUtils.getInstance().put(StringCrypto.decode(""), next)
    }

    /**
     * Treats a missing value as 0, so the first call stores 1.
     */
    fun increaseCounter() {
        val current = SPUtils.getInstance().getInt(StringCrypto.decode(""), 0)
        SPUtils.getInstance().put(StringCrypto.decode(""), current + 1)
    }

    /**
     * Users with VIP type one never consume the counter. A missing value defaults to 1 here, so
     * the first decrement stores 0. The counter never drops below 0, because only positive values
     * are decremented.
     */
    fun decrementCounter() {
        if (UserStatusManager.hasVipTypeOne()) return
        val current = SPUtils.getInstance().getInt(StringCrypto.decode(""), 1)
        if (current > 0) {
            SPUtils.getInstance().put(StringCrypto.decode(""), current - 1)
        }
    }

    /** hasRemainingFreeUse 的另一个叫法 */
    fun isCompanyLoggedIn(): Boolean = hasRemainingFreeUse()

    /**
     * The fallback when nothing is stored depends on the mode: 1 in IAA mode, 0 in IAP or any
     * other mode. So a fresh IAA user has a free use and a fresh IAP user does not until something
     * writes a non-zero value.
     */
    fun hasRemainingFreeUse(): Boolean {
        val default = when {
            UserStatusManager.isIaaMode() -> 1
            UserStatusManager.isIapMode() -> 0
            else -> 0
        }
        return SPUtils.getInstance().getInt(StringCrypto.decode(""), default) != 0
    }

    /**
     * Returns true only when the current wallpaper is a live wallpaper whose service class and
     * package both equal this app's VideoWallpaperService, compared case-insensitively. A static
     * wallpaper has no wallpaperInfo, and a null context also yields false.
     */
    fun isVideoWallpaperActive(context: Context?): Boolean {
        val manager = WallpaperManager.getInstance(context)
        val info = manager?.wallpaperInfo ?: return false
        return context?.let {
            VideoWallpaperService::class.java.name.equals(info.serviceName, ignoreCase = true) &&
                it.packageName.equals(info.packageName, ignoreCase = true)
        } ?: false
    }

    /**
     * Starts, or delivers to, VideoWallpaperService with one decoded extra.
     * sendVideoServiceCommand below does the same with its own decoded extra.
     */
    fun startVideoService(context: Context) {
        val intent = Intent(context, VideoWallpaperService::class.java)
        intent.putExtra(StringCrypto.decode(""), StringCrypto.decode(""))
        context.startService(intent)
    }

    fun sendVideoServiceCommand(context: Context) {
        val intent = Intent(context, VideoWallpaperService::class.java)
        intent.putExtra(StringCrypto.decode(""), StringCrypto.decode(""))
        context.startService(intent)
    }

    /**
     * Sets detained before applying, so the flag is already in place by the time the chooser or
     * service runs.
     */
    fun setVideoWallpaperWithFlag(bean: WallPaperBean, activity: Activity, requestCode: Int, useService: Boolean = false) {
        detained = useService
        applyVideoWallpaper(bean, activity, requestCode)
    }

    /**
     * Order matters. The local file must exist first, otherwise nothing happens. Then current
     * playback stops. If this app's service is already the live wallpaper it just restarts
     * playback. Otherwise it opens the system chooser with the service component.
     */
    fun applyVideoWallpaper(bean: WallPaperBean, activity: Activity, requestCode: Int) {
        if (!ensureLocalFile(activity, bean)) return
        VideoWallpaperService.stopCurrent()
        when {
            isVideoWallpaperActive(activity) -> {
                VideoWallpaperService.startPlayback(activity)
            }
            else -> {
                val intent = Intent(StringCrypto.decode(""))
                intent.putExtra(
                    StringCrypto.decode(""),
                    ComponentName(activity, VideoWallpaperService::class.java)
                )
                // The ad-pending flag and full-screen ad are set up before leaving for the
                // chooser. If launching throws, the exception is printed and the activity's result
                // is set to RESULT_OK instead.
                try {
                    AdActivityTracker.setAdPending()
                    AdDisplayHelper.showFullAdNoCallback(activity)
                    activity.startActivityForResult(intent, requestCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity.setResult(Activity.RESULT_OK)
                }
            }
        }
    }

    /**
     * Uses the bean's own localPathBean, or builds one from getWallpaperFilePath. Type 0 is
     * checked as a file path and type 1 as a URI converted to a file; any other type is not
     * checked and passes. On success the bean is mutated to carry the path and saved as JSON in
     * preferences.
     */
    private fun ensureLocalFile(context: Context, bean: WallPaperBean): Boolean {
        val local = bean.localPathBean ?: LocalPathBean(getWallpaperFilePath(context, bean))
        when (local.type) {
            0 -> {
                if (!File(local.path).exists()) return false
            }
            1 -> {
                val file = UriUtils.uri2File(Uri.parse(local.path))
                if (!file.exists()) return false
            }
        }
        bean.localPathBean = local
        SPUtils.getInstance().put(StringCrypto.decode(""), GsonUtils.toJson(bean))
        return true
    }

    /**
     * Reached only from setStaticWallpaper when RomUtils.isXiaomi() is true. It hands the image to
     * a fixed external component with a read-URI grant instead of calling WallpaperManager. A
     * missing file returns silently, and any exception is printed and swallowed.
     */
    private fun openXiaomiWallpaperPreview(context: Context, path: String) {
        try {
            val file = File(path)
            if (!file.exists()) return
            val uri = UriUtils.file2Uri(file)
            val component = ComponentName(
                StringCrypto.decode(""),
                StringCrypto.decode("")
            )
            val intent = Intent(StringCrypto.decode("")).apply {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                setDataAndType(uri, StringCrypto.decode(""))
                putExtra(StringCrypto.decode(""), StringCrypto.decode(""))
                setComponent(component)
            }
            // Only an Activity can receive a result, so request code 2 is used there after a
            // full-screen ad. Other contexts start the intent without a result or an ad.
            if (context is Activity) {
                AdDisplayHelper.showFullAdNoCallback(context)
                context.startActivityForResult(intent, 2)
            } else {
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false only when the file is missing. It returns true even when the work went to the
     * preview screen or the type matched no branch. Desired dimensions and the crop rect both use
     * the full screen size, so the whole image area is targeted.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    fun setStaticWallpaper(
        context: Context,
        path: String,
        type: SetupStaticWallpaperDialog.StaticWallpaperType
    ): Boolean {
        val file = File(path)
        if (!file.exists()) return false
        val manager = WallpaperManager.getInstance(context)
        val width = ScreenUtils.getScreenWidth()
        val height = ScreenUtils.getScreenHeight()
        manager.suggestDesiredDimensions(width, height)
        val stream = FileInputStream(file)
        when (type) {
            // On Xiaomi ROMs the lock screen is not set directly here; the preview screen is
            // opened instead.
            SetupStaticWallpaperDialog.StaticWallpaperType.LOCK -> {
                if (RomUtils.isXiaomi()) {
                    openXiaomiWallpaperPreview(context, path)
                } else {
                    manager.setStream(stream, Rect(0, 0, width, height), false, WallpaperManager.FLAG_LOCK)
                }
            }
            SetupStaticWallpaperDialog.StaticWallpaperType.DESKTOP -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    manager.setStream(stream, Rect(0, 0, width, height), false, WallpaperManager.FLAG_SYSTEM)
                } else {
                    manager.setStream(stream)
                }
            }
            // Three strategies for ALL: the Xiaomi preview, two separate calls for Huawei or a
            // decoded ROM name, or one call with both flags combined.
            SetupStaticWallpaperDialog.StaticWallpaperType.ALL -> {
                if (RomUtils.isXiaomi()) {
                    openXiaomiWallpaperPreview(context, path)
                } else if (RomUtils.isHuawei() || StringCrypto.decode("") == RomUtils.getRomInfo().name) {
                    // These ROMs get the lock screen first and the desktop in a separate call
                    manager.setStream(stream, Rect(0, 0, width, height), false, WallpaperManager.FLAG_LOCK)
                    // The recursive DESKTOP call opens its own stream from the same path. Its
                    // boolean result is ignored.
                    setStaticWallpaper(context, path, SetupStaticWallpaperDialog.StaticWallpaperType.DESKTOP)
                } else {
                    manager.setStream(
                        stream,
                        Rect(0, 0, width, height),
                        false,
                        WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
                    )
                }
            }
            else -> {
            }
        }
        return true
    }

    /**
     * sourceType 0 treats source as a path and 1 as a URI string. Any other value maps to
     * File(""), which fails the exists check and returns false. Only the home screen is set, never
     * the lock screen.
     */
    fun setWallpaperFromSource(activity: Activity, source: String, sourceType: Int = 0): Boolean {
        val file = when (sourceType) {
            0 -> File(source)
            1 -> UriUtils.uri2File(Uri.parse(source))
            else -> File("")
        }
        if (!file.exists()) return false
        val manager = WallpaperManager.getInstance(activity)
        val width = ScreenUtils.getScreenWidth()
        val height = ScreenUtils.getScreenHeight()
        manager.suggestDesiredDimensions(width, height)
        val stream = FileInputStream(file)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            manager.setStream(stream, Rect(0, 0, width, height), false, WallpaperManager.FLAG_SYSTEM)
        } else {
            manager.setStream(stream)
        }
        return true
    }

    /**
     * Same home-screen-only apply as setWallpaperFromSource. It then shows a non-cancelable
     * MakeWallpaperSetUpDialog in the success or failure variant depending on whether the file
     * existed.
     */
    @Throws(IOException::class)
    fun setMadeWallpaper(activity: Activity, path: String?) {
        val file = File(path)
        if (file.exists()) {
            val manager = WallpaperManager.getInstance(activity)
            val width = ScreenUtils.getScreenWidth()
            val height = ScreenUtils.getScreenHeight()
            manager.suggestDesiredDimensions(width, height)
            val stream = FileInputStream(file)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                manager.setStream(stream, Rect(0, 0, width, height), false, WallpaperManager.FLAG_SYSTEM)
            } else {
                manager.setStream(stream)
            }
            DialogBuilder.PopupBuilder(activity)
                .setCancelable(false)
                .asCustom(MakeWallpaperSetUpDialog(activity, SetUpDialogType.success, null, StringCrypto.decode("")))
                .show()
        } else {
            DialogBuilder.PopupBuilder(activity)
                .setCancelable(false)
                .asCustom(MakeWallpaperSetUpDialog(activity, SetUpDialogType.failure, null))
                .show()
        }
    }

    /**
     * Sends setType, wallpaperId and actionType through ReportSender2.submit. The caller gets no
     * callback; the listener only knows setType and wallpaperId.
     */
    fun reportWallpaperStat(setType: Int, wallpaperId: Int, actionType: Int = 0) {
        val params = JSONObject().apply {
            put(StringCrypto.decode(""), setType)
            put(StringCrypto.decode(""), wallpaperId)
            put(StringCrypto.decode(""), actionType)
        }
        ReportSender2().submit(params, IgnoredStatResponseListener(setType, wallpaperId))
    }

    /**
     * Only the wallpaper id is sent; the optional callback goes to CountResponseListener.
     */
    private fun postCountRequest(wallpaperId: Int, callback: StatCallback? = null) {
        val params = JSONObject().apply {
            put(StringCrypto.decode(""), wallpaperId)
        }
        ReportSender2().post(params, CountResponseListener(callback))
    }

    /**
     * A null bean sends nothing. Dynamic and static scenes send a stat with setType 3, and the 3D
     * scene posts a count request. All other scenes send nothing.
     */
    private fun dispatchSceneRequest(scene: SetSuccessScene, bean: DetailEventBean? = null) {
        if (bean == null) return
        when (scene) {
            SetSuccessScene.DYNAMIC_WALLPAPER,
            SetSuccessScene.STATIC_WALLPAPER -> {
                sendWallpaperStat(
                    3,
                    bean.execId.toInt(),
                    0,
                    WallpaperSetStatCallback(bean, scene)
                )
            }
            SetSuccessScene.WALLPAPER_3D -> {
                postCountRequest(bean.execId.toInt(), Wallpaper3DSetStatCallback(bean))
            }
            else -> {
            }
        }
    }

    /**
     * The tracking event is always reported first. A dynamic-wallpaper set whose bean qualifies as
     * an assorted ad opens AssortedWallpaperActivity and shows no dialog. Otherwise a
     * decorate-specific or general non-cancelable success dialog is shown.
     */
    fun showSettingSuccessfulDialog(
        activity: Activity,
        scene: SetSuccessScene,
        bean: DetailEventBean?,
        pageTag: PageTag = PageTag.UNKNOWN,
        decorateCallback: (Int) -> Unit = {}
    ) {
        reportSetSuccessStat(scene, bean, pageTag)

        if (scene == SetSuccessScene.DYNAMIC_WALLPAPER &&
                AssortedWallpaperActivity.isAssortedAd(bean)) {
            AssortedWallpaperActivity.launch(activity, bean)
            return
        }

        if (scene == SetSuccessScene.DECORATE_WALLPAPER) {
            DialogBuilder.PopupBuilder(activity)
                .setCancelable(false)
                .asCustom(SettingSuccessful4DecorateDialog(activity, scene, bean, decorateCallback))
                .show()
        } else {
            DialogBuilder.PopupBuilder(activity)
                .setCancelable(false)
                .asCustom(SettingSuccessfulDialog(activity, scene, SetSuccessDialogCloseCallback(activity, scene, bean), bean))
                .show()
        }
    }

    /**
     * The activity is cast to FragmentActivity and the bean to BaseBean, so a plain Activity or a
     * null bean throws at the cast.
     */
    fun showSetSuccessRecommendDialog(activity: Activity, scene: SetSuccessScene, bean: DetailEventBean?) {
        DialogBuilder.PopupBuilder(activity)
            .setCancelable(false)
            .asCustom(SetSuccessRecommendDialog(activity as FragmentActivity, scene, bean as BaseBean).apply {
                setSuccessRecommendClickCallback = SetSuccessRecommendClickCallback(activity, scene)
            })
            .show()
    }

    /**
     * Decision order: a video-unlocked bean with a valid unlock type succeeds at once. Logged-in
     * users get the VIP dialog only for beans with execVipFeatures 1 and otherwise fail.
     * Logged-out users with such beans get the dialog. In IAP mode the dialog is shown while the
     * stored today count is below 1. Everything else fails.
     */
    private fun popOpenVipDialog(activity: Activity, helper: EventHelper, resultCallback: ResultCallback2<Int, Int>) {
        val bean = helper.bean
        val actionType = helper.actionType
        if (bean != null && FreeVipHelper.isValidUnlockType(actionType) && FreeVipHelper.isVideoUnlocked(bean.execId)) {
            resultCallback.onSuccess(0)
            return
        }

        when {
            UserStatusManager.isLoggedIn() -> {
                if (bean?.execVipFeatures == 1) {
                    showOpenVipDialog(activity, helper, PopOpenVipDialogAction(resultCallback))
                } else {
                    resultCallback.onFailure(0)
                }
            }
            bean?.execVipFeatures == 1 -> {
                showOpenVipDialog(activity, helper, PopOpenVipDialogAction(resultCallback))
            }
            UserStatusManager.isIapMode() && DailyCountStore.getTodayCount(StringCrypto.decode("")) < 1 -> {
                // On this path the dialog is told not to run its detail-detain behaviour.
                helper.isDetain4DetailVip = false
                showOpenVipDialog(activity, helper, PopOpenVipDialogAction(resultCallback))
                // The pop is recorded after showing, so once the count reaches 1 the next call
                // falls through to onFailure.
                DailyCountStore.recordPop(StringCrypto.decode(""))
            }
            else -> {
                resultCallback.onFailure(0)
            }
        }
    }

    /**
     * pageTag is matched against decoded tags. Each branch acts only when the bean has the
     * expected type, closes open detail screens, then starts the matching detail screen. An
     * unmatched tag or a wrong bean type does nothing.
     */
    fun handleDetailJumpInternal(activity: FragmentActivity, bean: BaseBean, scene: SetSuccessScene, pageTag: String) {
        when (pageTag) {
            StringCrypto.decode(""), StringCrypto.decode("") -> {
                if (bean is WallPaperBean) {
                    val listTag = if (pageTag == StringCrypto.decode("")) PageTag.TEXT_LOCK_LIST_VIEW else PageTag.UNKNOWN
                    finishDetailActivities()
                    val params = DetailParams(arrayListOf(bean), 0)
                    // The two tags of this branch map to a result position of 0 or 1, which is
                    // passed to DetailPresenter.startDetail.
                    val resultPosition = when (pageTag) {
                        StringCrypto.decode("") -> intArrayOf(0)
                        StringCrypto.decode("") -> intArrayOf(1)
                        else -> null
                    }
                    // Only one of the two tags opens the detail screen in the text-lock scene; the
                    // other uses COMMON.
                    val presenterScene = if (pageTag == StringCrypto.decode("")) {
                        DetailPresenter.TargetScene.SET_TEXT_LOCK
                    } else {
                        DetailPresenter.TargetScene.COMMON
                    }
                    DetailPresenter.startDetail(
                        activity,
                        params,
                        0,
                        listTag,
                        resultPosition = resultPosition,
                        targetScene = presenterScene
                    )
                }
            }
            StringCrypto.decode("") -> {
                if (bean is WallPaperBean) {
                    finishDetailActivities()
                    DecorateDetailActivity.start(activity, bean, true)
                }
            }
            StringCrypto.decode("") -> {
                if (bean is ThemeBean) {
                    finishDetailActivities()
                    ThemeDetailAct.start(activity, bean.execId, true)
                }
            }
        }
    }

    /**
     * Closes every instance of all three detail screens, so the one about to open is not stacked
     * above an older detail page.
     */
    private fun finishDetailActivities() {
        ActivityUtils.finishActivity(DetailActivity::class.java)
        ActivityUtils.finishActivity(DecorateDetailActivity::class.java)
        ActivityUtils.finishActivity(ThemeDetailAct::class.java)
    }

    /**
     * The same resultCallback goes both to the dialog's constructor and, through
     * SinglePayChoiceCallback, to its choice callback.
     */
    private fun showSinglePay(activity: Activity, helper: EventHelper, resultCallback: ResultCallback2<Int, Int>) {
        DialogBuilder.PopupBuilder(activity)
            .setCancelable(false)
            .asCustom(
                SinglePayDialog(activity, SinglePayDialog.Scene.WALLPAPER, helper, resultCallback).apply {
                    setCallback(SinglePayChoiceCallback(activity, helper, resultCallback))
                }
            )
            .show()
    }

    /**
     * The plain Int lambda is wrapped in VipDialogResultForwarder so the dialog builder can report
     * its result back to it.
     */
    private fun showOpenVipDialog(activity: Activity, helper: EventHelper, callback: (Int) -> Unit) {
        val popupBuilder = DialogBuilder.PopupBuilder(activity)
            .setCancelable(false)
        val vipDialogBuilder = NewOpenVipDialog.Builder(activity)
        vipDialogBuilder.setHelper(helper)
        vipDialogBuilder.setCallback(VipDialogResultForwarder(callback))
        popupBuilder
            .asCustom(vipDialogBuilder.build())
            .show()
    }

    fun showSupportAuthorDialog(activity: Activity, helper: EventHelper, callback: ActionCallback) {
        DialogBuilder.PopupBuilder(activity)
            .asCustom(SupportAuthorDialog(activity, callback, helper))
            .show()
    }

    fun showSetupStaticDialog(activity: Activity, bean: WallPaperBean) {
        DialogBuilder.PopupBuilder(activity)
            .setCancelable(false)
            .asCustom(SetupStaticWallpaperDialog(activity, bean))
            .show()
    }

    fun showShareDialog(activity: Activity, bean: WallPaperBean?, type: Int) {
        DialogBuilder.PopupBuilder(activity)
            .asCustom(ShareDialog(activity, type, bean))
            .show()
    }

    /**
     * Logs, then posts to the default EventBus; only subscribers registered on that bus receive
     * it.
     */
    fun postWallpaperSetEvent() {
        Tag.logTag(StringCrypto.decode(""))
        EventBus.getDefault().post(WallpaperSetEvent())
    }

    private fun postFreeVipEvent(activity: Activity) {
        Tag.logTag(StringCrypto.decode(""))
        EventBus.getDefault().post(FreeVipEvent())
    }

    /**
     * The stat uses setType 2 and the bean id. The caller's setType and bean go to
     * DownloadStatCallback for use when the response arrives.
     */
    fun fetchWallpaperInfo(activity: Activity, setType: Int, bean: WallPaperBean) {
        sendWallpaperStat(2, bean.id, 0, DownloadStatCallback(activity, setType, bean))
    }

    /**
     * Fixed decoded event fields are combined with scene.info, the bean's execId (empty when bean
     * is null) and pageTag.info, then sent under a decoded event key.
     */
    private fun reportSetSuccessStat(scene: SetSuccessScene, bean: DetailEventBean?, pageTag: PageTag) {
        val eventKey = StringCrypto.decode("")
        val eventCode = StringCrypto.decode("")
        val module = StringCrypto.decode("")
        val page = StringCrypto.decode("")
        val element = StringCrypto.decode("")
        val action = scene.info
        val targetId = bean?.execId ?: ""
        val extJson = pageTag.info

        val eventData = EventTracker.buildEvent(
            eventCode,
            module,
            page,
            element,
            action,
            targetId,
            extJson = extJson
        )

        EventTracker.report(eventKey, eventData)
    }

    /**
     * Multiclass sets post nothing. For dynamic sets by logged-out users, a stored video count of
     * exactly 1 posts FreeVipEvent and exactly 2 posts WallpaperSetEvent. Any other count, or a
     * logged-in user, posts a plain MainMessageEvent.
     */
    fun postSetSuccessEvent(activity: Activity, scene: SetSuccessScene, bean: DetailEventBean?) {
        if (scene == SetSuccessScene.MULTICLASS_WALLPAPER) return
        Tag.logTag(StringCrypto.decode("") + scene.info)
        when (scene) {
            SetSuccessScene.DYNAMIC_WALLPAPER -> {
                if (getTypeCount(WallpaperEnumType.VideoWallpaper) == 1 &&
                        !UserStatusManager.isLoggedIn()) {
                    postFreeVipEvent(activity)
                } else if (getTypeCount(WallpaperEnumType.VideoWallpaper) == 2 &&
                        !UserStatusManager.isLoggedIn()) {
                    postWallpaperSetEvent()
                } else {
                    EventBus.getDefault().post(MainMessageEvent())
                }
            }
            SetSuccessScene.STATIC_WALLPAPER,
            SetSuccessScene.CHARGE_ANIM,
            SetSuccessScene.WALLPAPER_3D,
            SetSuccessScene.GRAVITY_WALLPAPER -> {
                EventBus.getDefault().post(MainMessageEvent())
            }
            SetSuccessScene.TEXT_LOCK -> {
                // Text lock is the only scene here that posts MainMessageEvent with an argument,
                // 2.
                EventBus.getDefault().post(MainMessageEvent(2))
            }
            else -> {
            }
        }
    }

    /** callBySetSuccessful 的其他叫法 */
    fun showSuccessAndReport(
        activity: Activity,
        scene: SetSuccessScene,
        bean: DetailEventBean? = null,
        pageTag: PageTag = PageTag.UNKNOWN,
        decorateCallback: (Int) -> Unit = {}
    ) = callBySetSuccessful(activity, scene, bean, pageTag, decorateCallback)

    /**
     * Counters are updated before the stat request and the dialog. So per-type counts read later
     * already include this set. For example, a first-ever video set leaves the video count at 1.
     */
    fun callBySetSuccessful(
        activity: Activity,
        scene: SetSuccessScene,
        bean: DetailEventBean? = null,
        pageTag: PageTag = PageTag.UNKNOWN,
        decorateCallback: (Int) -> Unit = {}
    ) {
        recordWallpaperUsage(scene.code)
        handleSceneCounter(scene)
        dispatchSceneRequest(scene, bean)
        showSettingSuccessfulDialog(activity, scene, bean, pageTag, decorateCallback)
    }

    /** 取消（点赞、收藏）的统计：actionType 为 1 */
    fun sendCancelStat(setType: Int, wallpaperId: Int) = sendWallpaperStat(setType, wallpaperId, 1)

    /**
     * Same three fields as reportWallpaperStat, but sent through report. The listener also gets
     * the optional callback and all three values, so a callback can be told about the result.
     */
    fun sendWallpaperStat(
        setType: Int,
        wallpaperId: Int,
        actionType: Int = 0,
        callback: StatCallback? = null
    ) {
        val params = JSONObject().apply {
            put(StringCrypto.decode(""), setType)
            put(StringCrypto.decode(""), wallpaperId)
            put(StringCrypto.decode(""), actionType)
        }
        ReportSender2().report(params, WallpaperStatResponseListener(callback, setType, wallpaperId, actionType))
    }

    // Counts sets per wallpaper type and in the overall total
    private fun recordWallpaperUsage(code: Int) {
        // The scene code is mapped to a type, and that type's counter gains one.
        val type = WallpaperTypeResolver.resolve(code)
        SPUtils.getInstance().put(getTypeKey(type), getTypeCount(type) + 1)
        // Skipping the type AllWallpaper stops it from being counted twice. For example, a video
        // count of 4 and an all count of 10 become 5 and 11.
        if (type != WallpaperEnumType.AllWallpaper) {
            SPUtils.getInstance().put(
                getTypeKey(WallpaperEnumType.AllWallpaper),
                getTypeCount(WallpaperEnumType.AllWallpaper) + 1
            )
        }
    }

    /**
     * Touch-wallpaper sets leave the free-use counter alone; every other scene decrements it.
     */
    private fun handleSceneCounter(scene: SetSuccessScene) {
        when (scene) {
            SetSuccessScene.TOUCH_WALLPAPER -> {
            }
            else -> decrementCounter()
        }
    }

    /**
     * VIP users run the action at once. Others get a loading indicator and an ad chosen by adTag,
     * with unknown tags falling back to AD_44033, and the action runs through PreSetAdListener.
     */
    private fun checkAdAndRun(
        activity: Activity,
        scene: SetSuccessScene,
        adTag: String,
        action: () -> Unit
    ) {
        if (UserStatusManager.isVipUser()) {
            action.invoke()
        } else {
            val adTagValue = when (adTag) {
                StringCrypto.decode("") -> AdTag.AD_44033
                StringCrypto.decode("") -> AdTag.AD_44031
                StringCrypto.decode("") -> AdTag.AD_44032
                StringCrypto.decode("") -> AdTag.AD_44034
                else -> AdTag.AD_44033
            }

            LoadingHelper.showLoading()
            AdController.AdLoaderBuilder(adTagValue)
                .createAd()
                .withContainer(AdContainer())
                .withCallback(PreSetAdListener(action))
                .build()
                .showAd(activity)
        }
    }

    /**
     * Checks run in order. VIP users succeed, and so do beans FreeVipHelper reports as unlocked.
     * Users who canUseFeature fail when an ad should show and succeed otherwise. Logged-out IAA
     * users on a VIP-feature bean that requires VIP get the single-pay dialog. All others fall
     * through to popOpenVipDialog.
     */
    fun checkPayAndShowVip(activity: Activity, helper: EventHelper, resultCallback: ResultCallback2<Int, Int>) {
        val bean = helper.bean
        helper.actionType

        when {
            UserStatusManager.isVipUser() -> resultCallback.onSuccess(0)
            bean != null && bean is BaseBean &&
                FreeVipHelper.isBeanUnlocked(bean) -> resultCallback.onSuccess(0)
            UserStatusManager.canUseFeature() -> {
                if (AdManager.shouldShowAd()) {
                    resultCallback.onFailure(0)
                } else {
                    resultCallback.onSuccess(0)
                }
            }
            UserStatusManager.isIaaMode() && !UserStatusManager.isLoggedIn() &&
                bean?.execVipFeatures == 1 &&
                bean is BaseBean && FreeVipHelper.isVipRequired(bean) -> {
                showSinglePay(activity, helper, resultCallback)
            }
            else -> popOpenVipDialog(activity, helper, resultCallback)
        }
    }

    /**
     * Skips the unlock, feature and single-pay checks of checkPayAndShowVip: only VIP status
     * decides before popOpenVipDialog.
     */
    fun checkVipThenRun(activity: Activity, helper: EventHelper, resultCallback: ResultCallback2<Int, Int>) {
        if (UserStatusManager.isVipUser()) {
            resultCallback.onSuccess(0)
        } else {
            popOpenVipDialog(activity, helper, resultCallback)
        }
    }
}
