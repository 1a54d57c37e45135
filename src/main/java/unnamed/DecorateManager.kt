/*
 * A process-wide singleton that keeps decoration settings and a chosen wallpaper in SPUtils
 * preferences, and drives a bound DecorateService through its binder. Setting writes cover the
 * enable flags, the opacity and the wallpaper JSON. startDecorateService and saveWallPaper set the
 * auto flag and bind the service, and the connection callback stores a weak binder reference.
 * onKeyChanged then routes keys to showing or removing the decorate view through that binder.
 * Calls made before the connection completes do nothing, because the binder is still null.
 * Permission requests keep a single one-shot listener, which the dispatch methods fire once and
 * then clear.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.provider.Settings
import android.text.TextUtils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.decorate.DecorateAccessibilityService
import com.dalritro.pipi.wallpaper.decorate.DecorateService
import com.dalritro.pipi.wallpaper.decorate.PermissionForDecorateViewActivity
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import java.lang.ref.WeakReference

object DecorateManager {
    private val KEY_WALLPAPER_BEAN = StringCrypto.decode("")
    private val KEY_AUTO_DECORATE = StringCrypto.decode("")
    private val KEY_DECORATE_ENABLED = StringCrypto.decode("")
    private val KEY_ALT_DECORATE_ENABLED = StringCrypto.decode("")
    private val KEY_ALPHA = StringCrypto.decode("")

    private var cachedWallPaper: WallPaperBean? = null
    /**
     * Held weakly, so once the binder is collected getBinder returns null and show or remove calls
     * are silently skipped.
     */
    var decorateBinderRef: WeakReference<DecorateService.DecorateBinder>? = null
    /**
     * Only one request can be pending; a new request replaces the earlier listener, which then
     * never fires.
     */
    private var permissionListener: ImageLoaderCompat? = null

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Tag.logTag(StringCrypto.decode(""))
            // The cast succeeds only when the service hands back a DecorateService.DecorateBinder;
            // any other binder throws ClassCastException here.
            decorateBinderRef = WeakReference(service as DecorateService.DecorateBinder)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Disconnection only logs, so decorateBinderRef keeps pointing at the old binder.
            Tag.logTag(StringCrypto.decode(""))
        }

    }

    private val keyDecorateTrigger = StringCrypto.decode("")

    private val keyUnlockTrigger = StringCrypto.decode("")

    /**
     * Kept in memory only and starts at 50 on each launch; the persisted value is the mapped
     * opacity that getOpacity reads.
     */
    var alphaLevel = 50
        private set

    /**
     * Nothing happens unless auto decorate is on. The decorate trigger key shows the view only
     * when the main mode is enabled, and the unlock trigger key shows it only when the alt mode is
     * enabled. Any other key removes the view.
     */
    fun onKeyChanged(key: String) {
        if (isAutoDecorateEnabled()) {
            if (key == keyDecorateTrigger) {
                if (isDecorateEnabled()) {
                    dispatchApplyWallPaper()
                }
            } else if (key == keyUnlockTrigger) {
                if (isAltDecorateEnabled()) {
                    dispatchApplyWallPaper()
                }
            } else {
                dispatchRefreshDecorate()
            }
        }
    }

    fun getOpacity(): Float {
        return SPUtils.getInstance().getFloat(KEY_ALPHA, 0.5f)
    }

    fun setAlphaLevel(level: Int) {
        alphaLevel = level
        // Maps a level of 0..100 onto an opacity of 0.1..0.7 without clamping; e.g. 50 gives
        // 0.5*0.6+0.1 = 0.4, and 100 gives 0.7.
        SPUtils.getInstance().put(KEY_ALPHA, level.toFloat() / 100 * 0.6f + 0.1f)
    }

    /**
     * Matches entries of the form package/canonicalName. The master accessibility flag must be 1,
     * then the colon-separated service list is searched case-insensitively. A missing flag leaves
     * 0 and a null list gives false.
     */
    fun isAccessibilityServiceEnabled(context: Context): Boolean {
        val permissionClazz =
            context.packageName + "/" + DecorateAccessibilityService::class.java.canonicalName
        var accessibilityOpen = 0
        try {
            accessibilityOpen = Settings.Secure.getInt(
                context.applicationContext.contentResolver,
                StringCrypto.decode("")
            )
        } catch (ignored: Settings.SettingNotFoundException) {
        }

        if (accessibilityOpen == 1) {
            val settingValue = Settings.Secure.getString(
                context.applicationContext.contentResolver,
                StringCrypto.decode("")
            )
            if (settingValue != null) {
                val splitter = TextUtils.SimpleStringSplitter(':')
                splitter.setString(settingValue)
                while (splitter.hasNext()) {
                    val service = splitter.next()
                    if (service.equals(permissionClazz, ignoreCase = true)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun openAccessibilitySettings(context: Context) {
        context.startActivity(Intent(StringCrypto.decode("")))
    }

    /**
     * The callback receives 1 on grant and 0 on failure, once dispatchPermissionGranted or
     * dispatchPermissionFailed runs after the permission activity starts.
     */
    fun requestDecoratePermission(context: Context, callback: Callback2<Int>) {
        permissionListener = object : ImageLoaderCompat {
            override fun onGranted() {
                callback.call(1)
            }

            override fun onFailed() {
                callback.call(0)
            }
        }
        context.startActivity(Intent(context, PermissionForDecorateViewActivity::class.java))
    }

    /**
     * Clearing after firing answers each request once; a dispatch with no pending listener does
     * nothing.
     */
    fun dispatchPermissionGranted() {
        permissionListener?.onGranted()
        permissionListener = null
    }

    fun dispatchPermissionFailed() {
        permissionListener?.onFailed()
        permissionListener = null
    }

    private fun getBinder(): DecorateService.DecorateBinder? {
        return decorateBinderRef?.get()
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed, and every bind reuses the same
     * serviceConnection.
     */
    private fun bindDecorateService(context: Context) {
        context.bindService(
            Intent(context, DecorateService::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    private fun enableAutoDecorate() {
        SPUtils.getInstance().put(KEY_AUTO_DECORATE, true)
    }

    private fun disableAutoDecorate() {
        SPUtils.getInstance().put(KEY_AUTO_DECORATE, false)
    }

    private fun dispatchApplyWallPaper() {
        applyWallPaper()
    }

    private fun dispatchRefreshDecorate() {
        refreshDecorate()
    }

    /**
     * Binds only when at least one mode is enabled; otherwise the auto flag is left unchanged.
     */
    fun startDecorateService(context: Context) {
        if (isAltDecorateEnabled() || isDecorateEnabled()) {
            enableAutoDecorate()
            bindDecorateService(context)
        }
    }

    /**
     * The wallpaper is cached and persisted as JSON before binding, so applyWallPaper can still
     * find it after the process restarts.
     */
    fun saveWallPaper(context: Context, bean: WallPaperBean) {
        enableAutoDecorate()
        cachedWallPaper = bean
        SPUtils.getInstance().put(KEY_WALLPAPER_BEAN, GsonUtils.toJson(bean))
        bindDecorateService(context)
    }

    /**
     * Memory comes first, then the stored JSON. An empty string or a parse failure yields null,
     * and a successful parse is cached.
     */
    fun getCachedWallPaper(): WallPaperBean? {
        val cached = cachedWallPaper
        if (cached != null) {
            return cached
        }
        val json = SPUtils.getInstance().getString(KEY_WALLPAPER_BEAN)
        if (!TextUtils.isEmpty(json)) {
            try {
                val bean = GsonUtils.fromJson(json, WallPaperBean::class.java)
                cachedWallPaper = bean
                return bean
            } catch (ex: Exception) {
            }
        }
        return null
    }

    fun setDecorateEnabled(state: Boolean) {
        SPUtils.getInstance().put(KEY_DECORATE_ENABLED, state)
    }

    fun isDecorateEnabled(): Boolean {
        return SPUtils.getInstance().getBoolean(KEY_DECORATE_ENABLED, false)
    }

    fun setAltDecorateEnabled(state: Boolean) {
        SPUtils.getInstance().put(KEY_ALT_DECORATE_ENABLED, state)
    }

    fun isAltDecorateEnabled(): Boolean {
        return SPUtils.getInstance().getBoolean(KEY_ALT_DECORATE_ENABLED, false)
    }

    fun isAutoDecorateEnabled(): Boolean {
        return SPUtils.getInstance().getBoolean(KEY_AUTO_DECORATE, false)
    }

    fun refreshDecorate() {
        getBinder()?.removeDecorateView()
    }

    /**
     * The view is shown only when a wallpaper is saved and the binder is still reachable.
     */
    fun applyWallPaper() {
        if (getCachedWallPaper() != null) {
            getBinder()?.showDecorateView()
        }
    }

    /**
     * Carries the one-shot grant or failure outcome from requestDecoratePermission to its
     * callback.
     */
    interface ImageLoaderCompat {
        fun onGranted()

        fun onFailed()
    }
}
