/*
 * Drives a text-lock wallpaper feature: feature flags, the chosen wallpaper, a saved package list
 * and page info are kept in preferences, and a bound TextLockService is controlled through a
 * weakly held binder. setTextLock runs three asynchronous steps in order: check overlay and
 * accessibility permissions, make sure the wallpaper file is on disk, then openTextLockFunction,
 * which stores the wallpaper and binds the service. Afterwards handleForegroundApp receives
 * package names and asks the binder to show or hide the lock, depending on whether the package is
 * in the saved list. All in-memory state lives in this singleton, so it is shared across the
 * process.
 */
package com.dalritro.pipi.wallpaper.lock

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.decorate.DecorateAccessibilityService
import com.dalritro.pipi.wallpaper.decorate.PermissionForDecorateViewActivity
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.lock.dialog.Permission4TextLockDialog
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import java.io.File
import java.lang.ref.WeakReference
import unnamed.AppPrefs
import unnamed.Callback2
import unnamed.DialogBuilder
import unnamed.EventInfoProvider
import unnamed.ProgressListener
import unnamed.StringCrypto
import unnamed.UserSettings

object TextLockManager {
    private val wallPaperJsonKey = StringCrypto.decode("")
    private val textLockEnabledKey = StringCrypto.decode("")
    private val lockServiceKey = StringCrypto.decode("")

    private val autoLockKey = StringCrypto.decode("")
    private val dataKey = StringCrypto.decode("")
    private val pageTagKey = StringCrypto.decode("")
    private val lockTargetKey = StringCrypto.decode("")
    private val appListKey = StringCrypto.decode("")
    private val setupDoneKey = StringCrypto.decode("")
    private val featureEnabledKey = StringCrypto.decode("")

    /**
     * Held weakly, so get() can return null; show and hide calls are then skipped without error.
     */
    private var binderReference: WeakReference<TextLockService.TextLockBinder>? = null
    /**
     * Starts at 0 until updateCheckTime runs, so the first isCheckIntervalElapsed check is true.
     */
    private var lastCheckTime = 0L
    private var checkIntervalMillis = 1000L
    private var cachedWallPaper: WallPaperBean? = null
    /**
     * Only one pending callback is kept; a second requestOverlayPermission replaces the first.
     */
    private var permissionCallback: PermissionCallback? = null
    /**
     * Kept in memory only; saveCurrentAppList persists its package names when the lock is opened.
     */
    private var appInfoList: ArrayList<AppInfoBean>? = null

    fun getAppInfoList(): ArrayList<AppInfoBean>? = appInfoList
    fun setAppInfoList(list: ArrayList<AppInfoBean>?) {
        appInfoList = list
    }

    /**
     * 检查悬浮窗权限
     */
    fun hasOverlayPermission(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            PermissionUtils.isGrantedDrawOverlays()

    /**
     * 检查是否功能已启用
     */
    fun isFeatureEnabled(): Boolean = SPUtils.getInstance().getBoolean(featureEnabledKey, false)

    /**
     * 启用功能
     */
    fun enableFeature() {
        SPUtils.getInstance().put(featureEnabledKey, true)
    }

    /**
     * 启用文字锁定
     */
    fun enableTextLock() {
        SPUtils.getInstance().put(textLockEnabledKey, true)
    }

    /**
     * 禁用文字锁定
     */
    fun disableTextLock() {
        SPUtils.getInstance().put(textLockEnabledKey, false)
    }

    /**
     * 检查文字锁定是否启用
     */
    fun isTextLockEnabled(): Boolean = SPUtils.getInstance().getBoolean(textLockEnabledKey, false)

    /**
     * 设置文字锁定
     */
    fun setTextLock(activity: Activity?, bean: WallPaperBean?, callback: () -> Unit = {}) {
        // A null activity or bean returns without ever invoking callback.
        activity ?: return
        bean ?: return

        // Each stage passes 200 only on success; any other outcome stops the chain, so callback
        // never runs.
        checkPermission(activity) {
            Tag.logTag(StringCrypto.decode(""))
            prepareWallpaper(activity, bean) {
                Tag.logTag(StringCrypto.decode(""))
                openTextLockFunction(activity, bean, callback)
            }
        }
    }

    /**
     * 应用文字锁定
     */
    fun openTextLockFunction(activity: Activity, bean: WallPaperBean, callback: () -> Unit = {}) {
        enableTextLock()
        cachedWallPaper = bean

        // Persisting the JSON lets getCachedWallPaper restore the bean after the in-memory cache
        // is lost.
        SPUtils.getInstance().put(wallPaperJsonKey, GsonUtils.toJson(bean))
        // Binding is asynchronous; the binder is stored later in onServiceConnected, so show and
        // hide do nothing until then.
        bindLockService(activity)

        WallPaperModuleHelper.callBySetSuccessful(
            activity,
            SetSuccessScene.TEXT_LOCK,
            bean,
            EventInfoProvider.getEventInfo(activity)
        )

        // Saves whatever appInfoList holds now; a null list is stored as an empty JSON list.
        saveCurrentAppList()
        markSetupDone()
        callback()
    }

    /**
     * 检查权限并执行回调
     */
    private fun checkPermission(activity: Activity, callback: (Int) -> Unit) {
        // Both overlay and accessibility permissions are required; the dialog is shown if either
        // is missing.
        if (hasOverlayPermission() && isAccessibilityServiceEnabled(activity)) {
            callback(200)
        } else {
            DialogBuilder.PopupBuilder(activity)
                .setDialog(Permission4TextLockDialog(activity, { result ->
                    if (result == 200) {
                        callback(200)
                    }
                }))
                .show()
        }
    }

    /**
     * 准备壁纸文件
     */
    private fun prepareWallpaper(activity: Activity, bean: WallPaperBean, callback: (Int) -> Unit) {
        val path = WallPaperModuleHelper.getWallpaperFilePath(activity, bean)
        // An existing file skips the download and continues immediately.
        if (File(path).exists()) {
            callback(200)
        } else {
            UserSettings.showProgress(
                StringCrypto.decode(""),
                activity = activity
            )
            DownloadHelper.download(activity, bean, object : ProgressListener<WallPaperBean> {
                override fun onResult(result: WallPaperBean) {
                    // Progress is dismissed here and again in onComplete, so whichever arrives
                    // first closes it.
                    UserSettings.dismissProgress(activity)
                    // If the activity was destroyed during the download, or the file is still
                    // missing, the callback is not invoked.
                    if (!activity.isDestroyed) {
                        val filePath = WallPaperModuleHelper.getWallpaperFilePath(activity, bean)
                        if (File(filePath).exists()) {
                            callback(200)
                        }
                    }
                }

                override fun onComplete() {
                    UserSettings.dismissProgress(activity)
                }

                override fun onProgress(progress: Int, total: Int) {}
            })
        }
    }

    /**
     * 打开权限申请页面，结果通过回调返回
     */
    fun requestOverlayPermission(context: Context, callback: Callback2<Int>) {
        // The caller gets 1 for granted and 0 for failed, but only once onPermissionGranted or
        // onPermissionFailed is called.
        permissionCallback = object : PermissionCallback {
            override fun onGranted() {
                callback.call(1)
            }

            override fun onFailed() {
                callback.call(0)
            }
        }
        context.startActivity(Intent(context, PermissionForDecorateViewActivity::class.java))
    }

    fun onPermissionGranted() {
        permissionCallback?.onGranted()
        // Clearing after delivery means each stored callback fires at most once; later calls do
        // nothing.
        permissionCallback = null
    }

    fun onPermissionFailed() {
        permissionCallback?.onFailed()
        permissionCallback = null
    }

    /**
     * 权限回调接口
     */
    interface PermissionCallback {
        fun onGranted()
        fun onFailed()
    }

    fun enableAutoLock() {
        SPUtils.getInstance().put(autoLockKey, true)
    }

    fun disableAutoLock() {
        SPUtils.getInstance().put(autoLockKey, false)
    }

    fun isAutoLockEnabled(): Boolean = SPUtils.getInstance().getBoolean(autoLockKey, false)

    fun setCheckInterval(interval: Long) {
        // Clamped to at least one second: 500 becomes 1000, while 2500 stays 2500.
        checkIntervalMillis = if (interval < 1000) 1000 else interval
    }

    fun updateCheckTime() {
        lastCheckTime = System.currentTimeMillis()
    }

    /**
     * Strictly greater: with a 1000 ms interval and a check at time t, this is true from t+1001.
     */
    private fun isCheckIntervalElapsed(): Boolean = System.currentTimeMillis() - lastCheckTime > checkIntervalMillis

    fun saveAppList(list: ArrayList<AppInfoBean>?) {
        // Only package names are stored, as a JSON string list.
        val packageNames = arrayListOf<String>()
        list?.forEach {
            packageNames.add(it.packageName)
        }
        SPUtils.getInstance().put(appListKey, GsonUtils.toJson(packageNames))
    }

    private fun saveCurrentAppList() {
        saveAppList(appInfoList)
    }

    fun getPackageList(): List<String> {
        // Parsed again from preferences on every call, with a decoded default when nothing was
        // saved.
        return GsonUtils.fromJson(
            SPUtils.getInstance().getString(appListKey, StringCrypto.decode("")),
            GsonUtils.getListType(String::class.java)
        )
    }

    fun resolvePageTagName(info: String?): String {
        // Compares against the info strings of two PageTag values; null or unknown input takes the
        // else branch.
        return when (info) {
            PageTag.TEXT_LOCK_LIST_VIEW.info -> {
                StringCrypto.decode("")
            }
            PageTag.VIDEO_COMMUNITY.info -> {
                StringCrypto.decode("")
            }
            else -> {
                StringCrypto.decode("")
            }
        }
    }

    private fun markSetupDone() {
        SPUtils.getInstance().put(setupDoneKey, true)
    }

    fun isSetupDone(): Boolean = SPUtils.getInstance().getBoolean(setupDoneKey, false)

    fun saveLockTarget(content: String) {
        SPUtils.getInstance().put(lockTargetKey, content)
    }

    fun getLockTarget(): String = SPUtils.getInstance().getString(lockTargetKey, StringCrypto.decode(""))

    fun handleForegroundApp(packageName: String) {
        // Does nothing unless the text-lock flag is set.
        if (isTextLockEnabled()) {
            // A listed package tries to show the lock; any other package hides it.
            if (getPackageList().contains(packageName)) {
                tryUpdateLock()
            } else {
                refreshTextLock()
            }
        }
    }

    fun tryUpdateLock() {
        // Requires a wallpaper, cached or restorable, and an elapsed interval; this method does
        // not update lastCheckTime itself.
        if (getCachedWallPaper() != null && isCheckIntervalElapsed()) {
            getBinder()?.show()
        }
    }

    fun refreshTextLock() {
        getBinder()?.hide()
    }

    private fun bindLockService(context: Context) {
        context.bindService(
            Intent(context, TextLockService::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    fun getCachedWallPaper(): WallPaperBean? {
        // Lazy load: preferences are read only while the in-memory cache is empty.
        if (cachedWallPaper == null) {
            val json = SPUtils.getInstance().getString(wallPaperJsonKey)
            if (!TextUtils.isEmpty(json)) {
                try {
                    // A parse exception leaves the cache null, so the next call retries parsing.
                    cachedWallPaper = GsonUtils.fromJson(json, WallPaperBean::class.java)
                } catch (e: Exception) {
                }
            }
        }
        return cachedWallPaper
    }

    fun isAccessibilityServiceEnabled(context: Context): Boolean {
        // Builds the "package/canonical class name" form to compare against the enabled-services
        // entries.
        val serviceName = "${context.packageName}/${DecorateAccessibilityService::class.java.canonicalName}"
        // Stays 0 if the setting is missing, which is treated as disabled.
        var accessibilityEnabled = 0
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                context.applicationContext.contentResolver,
                StringCrypto.decode("")
            )
        } catch (e: Settings.SettingNotFoundException) {
        }

        // The stored value is colon-separated, and each entry is compared case-insensitively.
        val stringSplitter = TextUtils.SimpleStringSplitter(':')
        if (accessibilityEnabled == 1) {
            Settings.Secure.getString(
                context.applicationContext.contentResolver,
                StringCrypto.decode("")
            )?.let { settingValue ->
                stringSplitter.setString(settingValue)
                while (stringSplitter.hasNext()) {
                    if (stringSplitter.next().equals(serviceName, ignoreCase = true)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun openSettingsPage(context: Context) {
        context.startActivity(Intent(StringCrypto.decode("")))
    }

    fun savePageInfo(data: String, tag: String) {
        saveData(data)
        savePageTag(tag)
    }

    /**
     * Read through AppPrefs rather than SPUtils like the other keys, and returns an empty string
     * when unset.
     */
    fun getDataValue(): String = AppPrefs.prefs().getString(dataKey, "")

    private fun saveData(content: String) {
        AppPrefs.prefs().put(dataKey, content)
    }

    fun getPageTag(): String = AppPrefs.prefs().getString(pageTagKey, "")

    private fun savePageTag(content: String) {
        AppPrefs.prefs().put(pageTagKey, content)
    }

    /**
     * Restores the service binding when the flag is already set; enableTextLock rewrites the same
     * true value.
     */
    fun rebindIfEnabled(context: Context) {
        if (isTextLockEnabled()) {
            enableTextLock()
            bindLockService(context)
        }
    }

    private var serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Tag.logTag(StringCrypto.decode(""))
            // The cast assumes the service returns a TextLockBinder; any other binder type would
            // throw here.
            val binder = service as TextLockService.TextLockBinder
            setBinderReference(WeakReference(binder))
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Only logs, and the weak binder reference is left as it was.
            Tag.logTag(StringCrypto.decode(""))
        }
    }

    private fun getBinder(): TextLockService.TextLockBinder? = binderReference?.get()

    /**
     * Public, so other code can replace or clear the reference that show and hide depend on.
     */
    fun setBinderReference(reference: WeakReference<TextLockService.TextLockBinder>?) {
        binderReference = reference
    }

    fun getBinderReference(): WeakReference<TextLockService.TextLockBinder>? = binderReference
}
