/*
 * Shows the launch screen with an animated progress bar while SdkCore displays an interstitial,
 * then picks the next step from how it ends. When the interstitial closes, a tracking event is
 * sent, the launch count is increased and LauncherPresenter is started. A failure with code 2
 * instead opens the guest-mode wallpaper list and finishes this activity. Any other failure code
 * triggers nothing, so the screen stays as it is.
 */
package com.dalritro.pipi.wallpaper.launcher

import android.content.Intent
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseOldActivity
import com.dalritro.pipi.wallpaper.guest.GuestModeWallpaperListAct
import com.dalritro.pipi.wallpaper.launcher.elment.LaunchProgressBar
import unnamed.EventTracker
import unnamed.InterstitialCallback
import unnamed.SdkCore
import unnamed.StringCrypto
import unnamed.UserStatusManager

class MyLauncherActivity : BaseOldActivity() {

    /**
     * Read once from the launching intent and false when the extra is absent; when true, the back
     * button is ignored.
     */
    private val isAirpodsBluetooth by lazy { intent.getBooleanExtra(StringCrypto.decode(""), false) }
    private val launcherPresenter by lazy { LauncherPresenter(this) }

    // Reports 200 when the SDK finishes normally, 500 when it fails with code 2
    private fun registerLaunchCallback(vl: (Int) -> Unit) {
        SdkCore.showInterstitial(this, object : InterstitialCallback {
            // Other failure codes are dropped, so neither branch in initData runs.
            override fun onFailed(code: Int) { if (code == 2) vl.invoke(500) }
            override fun onClose() { vl.invoke(200) }
        })
    }

    override fun onBackPressed() {
        if (isAirpodsBluetooth) return
        super.onBackPressed()
    }

    override fun initView() {
        super.initView()
        findViewById<LaunchProgressBar>(R.id.progressLaunch).startProgressAnimation()
    }

    /**
     * Only 200 and 500 are ever passed here, so the when needs no else branch.
     */
    override fun initData() = registerLaunchCallback { when (it) { 200 -> loadLauncherContent(); 500 -> openGuestModeList() } }

    fun loadLauncherContent() {
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.createEvent(StringCrypto.decode(""), StringCrypto.decode(""), keyword = StringCrypto.decode(""))
        )
        // Runs only on the close path, so a guest-mode launch is not counted.
        UserStatusManager.increaseLaunchCount()
        launcherPresenter.start()
    }

    /**
     * finish removes the launcher from the back stack, so back from the guest list does not return
     * here.
     */
    private fun openGuestModeList() { startActivity(Intent(this, GuestModeWallpaperListAct::class.java)); finish() }

    override fun getLayoutId(): Int = R.layout.activity_launcher

    override fun isSwipeBackEnabled(): Boolean = false

    companion object {
        @JvmField
        val defaultKey = StringCrypto.decode("")
        @JvmField
        val launchTagKey = StringCrypto.decode("")
    }
}
