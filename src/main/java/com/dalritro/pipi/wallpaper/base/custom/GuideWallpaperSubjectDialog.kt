/*
 * Presents a full-screen guide popup with a subject image. Tapping the image opens the hot-subject
 * wallpaper list, and tapping anywhere else closes the popup. Tracking events are reported on
 * show, on dismiss and on the image tap. The `showAd4GuideDismiss` flag links `openHotSubjectList`
 * to `onDismiss`: clearing it before `dismiss()` makes the navigation exit silent, with no dismiss
 * event and no `callback.close()`.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.home.act.HotSubjectWallpaperListAct
import unnamed.EventTracker
import unnamed.StringCrypto

class GuideWallpaperSubjectDialog(
    var mContext: Context,
    var callback: DismissCallback? = null
) : BaseFullScreenPopupView(mContext) {

    // 关闭时是否上报事件并回调 callback
    var showAd4GuideDismiss = true

    override fun getImplLayoutId(): Int {
        return R.layout.guide_look_hot_subject
    }

    override fun onCreate() {
        super.onCreate()
        // The whole content view acts as a close area. Dismissing this way keeps the flag true, so
        // the event is reported and the callback runs.
        popupImplView.setOnClickListener {
            dismissOnClick()
        }
        // The child image handles its own clicks, so tapping it navigates rather than triggering
        // the parent's plain dismiss.
        findViewById<ImageView>(R.id.imgSubject).setOnClickListener { openHotSubjectList() }
    }

    override fun onShow() {
        super.onShow()
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildEvent(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                result = StringCrypto.decode("")
            )
        )
    }

    override fun onDismiss() {
        super.onDismiss()
        if (showAd4GuideDismiss) {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildEvent(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    type = StringCrypto.decode(""),
                    result = StringCrypto.decode("")
                )
            )
            callback?.close()
        }
    }

    // 热门 列表
    private fun openHotSubjectList() {
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildEvent(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                type = StringCrypto.decode(""),
                result = StringCrypto.decode("")
            )
        )

        mContext.startActivity(Intent(mContext, HotSubjectWallpaperListAct::class.java))
        // Set before `dismiss()` so `onDismiss` already sees false when it runs. Swapping these
        // lines would report a dismiss and notify the callback for a navigation exit.
        showAd4GuideDismiss = false
        dismiss()
    }

    // 关闭悬浮窗
    private fun dismissOnClick() {
        dismiss()
    }

    // 定义一个回调接口
    interface DismissCallback {
        fun close()
    }

}
