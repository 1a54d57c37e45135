/*
 * Shows the about screen with a title, a version line and the app name, plus rows that open a
 * disclaimer link and trigger two report actions. In debug builds, taps on the logo are counted in
 * clickCount. A main-looper handler resets the count once 500 ms pass without another tap, so only
 * quick successive taps accumulate.
 */
package com.dalritro.pipi.wallpaper.mine

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import kotlinx.android.synthetic.main.activity_about.*
import unnamed.AdShareHelper
import unnamed.AppConfig
import unnamed.LaunchHelper
import unnamed.StringCrypto
import unnamed.UserSettings

class AboutAct : BaseActivity() {
    var clickCount = 0
    /**
     * Any message, whatever its code, resets the tap count; it runs on the main thread like the
     * click listener, so both touch clickCount from one thread.
     */
    var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            clickCount = 0
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_about

    override fun initViews() {
        super.initViews()
        tvTitle.text = StringCrypto.decrypt("")
        val version = StringCrypto.decrypt("") + AppUtils.getAppVersionName()
        tvAboutVersion.text = version
        tvAboutName.text = getString(R.string.app_name)
    }

    override fun setupBackButton() {
        super.setupBackButton()
        rlAboutDisclaimer.setOnClickListener {
            val deeplink = StringCrypto.decrypt("")
            val param = UserSettings.buildShareText()
            // The share text and the deeplink are joined between decrypted pieces into one string
            // that LaunchHelper.launchFromJson receives.
            val url = StringCrypto.decrypt("") + param + StringCrypto.decrypt("") + deeplink + StringCrypto.decrypt("")
            LaunchHelper.launchFromJson(this@AboutAct, url)
        }
        rlAboutUserAgreement.setOnClickListener { AdShareHelper.reportWithFallbackId(this@AboutAct) }
        rlAboutPolicy.setOnClickListener { AdShareHelper.reportWithOptionalId(this@AboutAct) }
        imgAboutLogo.setOnClickListener {
            if (!AppConfig.isDebug()){
                return@setOnClickListener
            }
            // Once tvDevicesId is visible, further logo taps are ignored.
            if (tvDevicesId.visibility==View.VISIBLE){
                return@setOnClickListener
            }
            // Clearing pending messages restarts the 500 ms window on every tap, e.g. taps at 0,
            // 300 and 700 ms leave clickCount at 3 until the reset at 1200 ms.
            handler.removeCallbacksAndMessages(null)
            clickCount += 1
            handler.sendEmptyMessageDelayed(4096, 500)
        }
    }
}
