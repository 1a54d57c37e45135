/*
 * Screen for setting TransparentWallpaperService2 as the live wallpaper. A click on the setup view
 * writes a preference and logs an event. Users who pass any of the three UserSettings VIP checks
 * then go to a runtime permission request; others get a toast and are sent to the VIP page. After
 * permission is granted, success is reported at once if the service is already the wallpaper;
 * otherwise an intent is started for result, and onActivityResult reports success once the service
 * is active. EventBus registration runs from initData to onDestroy, and a TextHolder event
 * re-enters the permission step.
 */
package com.dalritro.pipi.wallpaper.transparent

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RelativeLayout
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdActivityTracker
import unnamed.EventInfoProvider
import unnamed.EventTracker
import unnamed.IntegralEntranceHelper
import unnamed.StringCrypto
import unnamed.TextHolder
import unnamed.TransparentPageEvent
import unnamed.UserSettings
import unnamed.VipNavigator

class TransparentActivity : BaseActivity() {

    companion object Launcher {
        /**
         * The tag defaults to PageTag.UNKNOWN when the caller gives none, and it is attached to
         * the intent before launch.
         */
        fun start(context: Context, tag: PageTag = PageTag.UNKNOWN) {
            val intent = Intent(context, TransparentActivity::class.java)
            EventInfoProvider.attachPageTag(intent, tag)
            context.startActivity(intent)
        }
    }

    private fun checkLoginThenSetup() {
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildParams(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                page = pageTag.info
            )
        )
        // Passing any one of the three VIP checks is enough. Otherwise no permission is requested,
        // and the VIP page opens with fromPage set to the transparent page's des.
        if (UserSettings.hasVipTypeOne() || UserSettings.hasVipTypeTwo() ||
            UserSettings.hasVipTypeThree()
        ) {
            requestPermission()
        } else {
            ToastUtils.showShort(StringCrypto.decode(""))
            VipNavigator.openVipPage(this, EventHelper().apply { fromPage = PageTag.TRANSPARENT.des })
        }
    }

    private fun applyWallpaper() {
        // An already active service skips the setup intent, and success is reported directly.
        if (this.isWallpaperActive()) {
            WallPaperModuleHelper.callBySetSuccessful(
                this@TransparentActivity,
                SetSuccessScene.TRANSPARENT_WALLPAPER,
                pageTag = pageTag
            )
        } else {
            val intent = Intent(StringCrypto.decode(""))
            intent.putExtra(
                StringCrypto.decode(""),
                ComponentName(
                    applicationContext,
                    TransparentWallpaperService2::class.java,
                )
            )
            AdActivityTracker.setAdPending()
            // Request code 100 must match the check in onActivityResult, or success is never
            // reported after the user returns.
            startActivityForResult(intent, 100)
        }
    }

    private fun requestPermission() {
        PermissionUtils.permission(StringCrypto.decode("")).callback(object :
            PermissionUtils.SimpleCallback {
            override fun onGranted() {
                this@TransparentActivity.applyWallpaper()
            }

            // Denial only shows a toast. Nothing retries until another click or a TextHolder event
            // arrives.
            override fun onDenied() {
                ToastUtils.showShort(StringCrypto.decode(""))
            }
        }).request()
    }

    /**
     * True only when the current wallpaper is a live wallpaper whose service class name and
     * package both match this app's TransparentWallpaperService2, compared ignoring case. A static
     * wallpaper has null wallpaperInfo, so it gives false.
     */
    private fun isWallpaperActive(): Boolean {
        val manager = WallpaperManager.getInstance(this.applicationContext)
        val info = manager?.wallpaperInfo ?: return false
        return applicationContext?.let {
            TransparentWallpaperService2::class.java.name.equals(info.serviceName, true)
                    && it.packageName.equals(info.packageName, true)
        } ?: false
    }

    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is ignored and the active-wallpaper test alone decides, so returning without
        // the service set reports nothing.
        if (requestCode == 100 && isWallpaperActive()) {
            WallPaperModuleHelper.callBySetSuccessful(
                this@TransparentActivity,
                SetSuccessScene.TRANSPARENT_WALLPAPER,
                pageTag = pageTag
            )
        }
    }

    @Override
    override fun onDestroy() {
        super.onDestroy()
        // Balances the register in initData so the bus keeps no reference to a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TextHolder) {
        requestPermission()
    }

    override fun initViews() {
        super.initViews()
        findViewById<RelativeLayout>(R.id.transparent_screen_setup).setOnClickListener {
            // The preference is written on every click, before the VIP check runs.
            SPUtils.getInstance()
                .put(StringCrypto.decode(""), StringCrypto.decode(""))
            this.checkLoginThenSetup()
        }
    }

    override fun initData() {
        super.initData()
        // Both onMessageEvent subscribers receive events only after this registration.
        EventBus.getDefault().register(this)
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildParams(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                action = StringCrypto.decode(""),
                page = pageTag.info
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TransparentPageEvent) {
        // Only events whose des matches the transparent page act. The entrance shows when
        // IntegralEntranceHelper reports available and the first VIP check fails.
        if (event.des == PageTag.TRANSPARENT.des) {
            if (IntegralEntranceHelper.isAvailable() && !UserSettings.hasVipTypeOne()) {
                IntegralEntranceHelper.showEntrance(this)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_transparent
    }
}
