/*
 * Shows a full-screen popup whose web page reports a result back through a JavaScript bridge, and
 * turns that result into a cancel, success or fail call on the ResultCallback. The page URL is
 * built lazily from a prefix chosen by build type plus a channel and device identifier. Page
 * messages arrive on a ResourceSink listener and are re-posted to the main thread before the
 * dialog dismisses itself and dispatches. Showing the dialog reports to StatTracker and
 * EventTracker, and dismissing it reports to EventTracker.
 */
package com.dalritro.pipi.wallpaper.ky.dialog

import android.app.Activity
import com.blankj.utilcode.util.GsonUtils
import com.brimelor.wallpaper.base.DeviceInformation
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import com.dalritro.pipi.wallpaper.ky.KuYinJsInject
import com.dalritro.pipi.wallpaper.ky.KuYinWebView
import com.dalritro.pipi.wallpaper.ky.ResultBean
import unnamed.AppConfig
import unnamed.EventTracker
import unnamed.ResourceSink
import unnamed.ResultCallback
import unnamed.StatTracker
import unnamed.StringCrypto

class KuYinDialog(activity: Activity, kuYinCallback: ResultCallback) : BaseFullScreenPopupView(activity) {
    var kuYinCallback: ResultCallback
    /**
     * Computed once on first access (the log line in onCreate), so the same URL is reused for the
     * life of this dialog.
     */
    val url: String by lazy {
        val uuid = getCustomUUID()
        // 使用 getCustomUUID() 生成的唯一标识符
        val common = if (AppConfig.isDebug()) {
            StringCrypto.decode("")
        } else {
            StringCrypto.decode("")
        }
        common + uuid
    }
    var activity: Activity

    init {
        this.activity = activity
        this.kuYinCallback = kuYinCallback
    }

    /**
     * Joins channel and device id with an underscore, so channel "a" and device id "x1" give
     * "a_x1".
     */
    private fun getCustomUUID(): String {
        return AppConfig.getChannel() + "_" + DeviceInformation.getDeviceId()
    }

    /**
     * Dismisses before dispatching, so the callback runs with the dialog already closing. The
     * result string is compared against three decoded constants in order, and the first match
     * wins. Any other value falls to fail, just as the third branch does.
     */
    private fun dispatchResult(json: String) {
        this.dismiss()
        val response = GsonUtils.fromJson(json, ResultBean::class.java)
        when (response.result) {
            StringCrypto.decode("") -> {
                this.kuYinCallback.cancel()
            }
            StringCrypto.decode("") -> {
                this.kuYinCallback.success()
            }
            StringCrypto.decode("") -> {
                this.kuYinCallback.fail()
            }
            else -> {
                this.kuYinCallback.fail()
            }
        }
    }
    /**
     * Called when the page asks to close without a result, so no callback method is invoked on
     * this path.
     */
    private fun closeDialog() {
        this.dismiss()
    }

    private fun initData() {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ku_yin
    }

    override fun onCreate() {
        super.onCreate()
        Tag.logTag(StringCrypto.decode("") + url)
        // The page starts loading before the bridge below is attached.
        val kyWb = findViewById<KuYinWebView<*>>(R.id.kyWb)
        kyWb.loadUrl(url)

        // Registers the bridge under a decoded name. Both listener methods hop to the main thread
        // through postToMain before touching the dialog.
        findViewById<KuYinWebView<*>>(R.id.kyWb)!!.addJsInterface<Any>(KuYinJsInject().apply {
            this.listener = (object : ResourceSink {
                override fun onMessage(msg: String) {
                    Tag.logTag(StringCrypto.decode("") + msg)
                    postToMain {
                        dispatchResult(msg)
                    }
                }
                override fun close() {
                    postToMain {
                        closeDialog()
                    }
                }
            })
        }, StringCrypto.decode(""))
        // initData has an empty body, so this call has no effect.
        initData()
    }


    override fun onDismiss() {
        super.onDismiss()
        EventTracker.track( StringCrypto.decode(""),
            EventTracker.buildEvent(
                page = StringCrypto.decode(""),
                action = StringCrypto.decode(""),
                extra = StringCrypto.decode(""),
                tips = StringCrypto.decode(""))
        )
    }

    override fun onShow() {
        super.onShow()
        StatTracker.reportShow()
        EventTracker.track( StringCrypto.decode(""),
            EventTracker.buildEvent(
                page = StringCrypto.decode(""),
                action = StringCrypto.decode(""),
                tips = StringCrypto.decode(""))
        )
    }
}
