/*
 * Shows a centered popup after a wallpaper is set. Creating the view fills tv2 with three colored
 * segments and wires the close and confirm buttons. Each button tracks an analytics event and then
 * runs onDismiss, which reports 200 to callback while closeState is 0. Each showing tracks an
 * exposure event and decrements the shared counter in WallPaperModuleHelper.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.DetailEventBean

/**
 * The only value the code here passes to callback is 200, from onDismiss.
 */
class SettingSuccessful4DecorateDialog(
    var activity : Activity,
    var sceneType: SetSuccessScene,

    var bean: DetailEventBean? = null,

    var callback:(index: Int)->Unit = {}
) : BaseCenterPopupView(activity) {

    // Only onDismiss reads this, and this class never assigns it, so every dismissal reports 200
    // to callback.
    var closeState = 0
    override fun getMaxWidth(): Int {
        // On a 1080px-wide screen at 3x density, 64dp is 192px, giving a maximum width of 888px
        // and 96px of margin on each side of the centered popup.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64F)
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64F)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_layout_setting_callback_for_decorate
    }

    override fun onDismiss() {
        super.onDismiss()
        if (closeState==0){
            callback(200)
        }

    }

    override fun onCreate() {
        super.onCreate()
        // post defers the span building to the view's message queue, after the view is attached.
        // Each setForegroundColor colors the segment appended just before it, and create sets the
        // styled text on tv2.
        findViewById<TextView>(R.id.tv2).post {
            SpanUtils.with(findViewById<TextView>(R.id.tv2))
                .append(StringCrypto.decode(""))
                .setForegroundColor(Color.parseColor(StringCrypto.decode("")))
                .append(StringCrypto.decode(""))
                .setForegroundColor(Color.parseColor(StringCrypto.decode("")))
                .append(StringCrypto.decode(""))
                .setForegroundColor(Color.parseColor(StringCrypto.decode("")))
                .create()
        }
        findViewById<ImageView>(R.id.imgSettingClose).setOnClickListener {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildParams(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode("")
                )
            )
            onDismiss()
        }

        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildParams(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode("")
                )
            )
            onDismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildParams(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                event = StringCrypto.decode("")
            )
        )
        // This runs on every showing, so showing the same dialog twice decrements the counter
        // twice.
        WallPaperModuleHelper.decrementCounter()
    }
}
