/*
 * Lets the user apply a saved QR-code wallpaper image to the lock screen, the desktop or both,
 * from a bottom popup. Each button logs an analytics event through trackEvent and then calls
 * setWallpaper, which applies the file on an IO coroutine and stores the outcome in setupSucceeded
 * and wallpaperType. It then hides the progress indicator and dismisses on the main thread. When
 * onDismiss4 runs, it reads those two fields: on success it may post an AdRefreshEvent, otherwise
 * it logs a failure event and shows a toast.
 */
package com.dalritro.pipi.wallpaper.qrcode.detail

import android.content.Context
import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.detail.SetupStaticWallpaperDialog
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.qrcode.list.bean.QRCodeWpBean
import kotlinx.android.synthetic.main.dialog_qr_code_setup_wallpaper.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.AdRefreshEvent
import unnamed.CoroutineUtils
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.StringCrypto

class QRCodeSetupWallpaperDialog(
    val mContext: Context, val qrCodeWpBean: QRCodeWpBean, private val savedFilePath: String
) : BaseBottomPopupView(mContext) {

    companion object {
        /**
         * Outside touches are turned off, so the popup closes only through the close button or
         * after a setup attempt finishes.
         */
        fun show(
            context: Context, bean: QRCodeWpBean, path: String
        ) {
            DialogBuilder.PopupBuilder(context)
                .dismissOnTouchOutside(false)
                .asCustom(QRCodeSetupWallpaperDialog(context, bean, path))
                .show()
        }
    }

    interface WallpaperSetCallback {
        fun onSetupResult(success: Boolean, type: SetupStaticWallpaperDialog.StaticWallpaperType)
    }

    /**
     * Written by the setup coroutine and read in onDismiss4. It stays false until an attempt
     * returns, so closing without setting takes the failure branch there.
     */
    private var setupSucceeded = false // 是否设置成功

    /**
     * Stays DESKTOP until a setup attempt returns, then holds the type that was actually tried.
     */
    private var wallpaperType = SetupStaticWallpaperDialog.StaticWallpaperType.DESKTOP

    /**
     * 统计打点
     */
    private fun trackEvent(
        eventName: String,
        eventAction: String,
    ) {
        // groupId carries the bean id, so each event can be tied to this wallpaper.
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildEvent(
                eventCategory = StringCrypto.decode(""),
                eventPage = StringCrypto.decode(""),
                eventName = eventName,
                eventAction = eventAction,
                groupId = "${qrCodeWpBean.id}",
            )
        )
    }

    override fun onCreate() {
        super.onCreate()
        trackEvent(
            eventName = "",
            eventAction = StringCrypto.decode(""),
        )
        close.setOnClickListener {
            onCloseClicked(it)
        }
        lock.setOnClickListener {
            onLockClicked(it)
        }
        desktop.setOnClickListener {
            onDesktopClicked(it)
        }
        allSetup.setOnClickListener {
            onAllClicked(it)
        }
    }

    /************************ 点击事件逻辑 */
    private fun onCloseClicked(view: View) {
        onDismiss()
    }

    private fun onLockClicked(view: View) {
        trackEvent(
            eventName = StringCrypto.decode(""),
            eventAction = StringCrypto.decode(""),
        )
        // Lock-screen and combined targets need API 24 or higher; older devices get a toast, and
        // setWallpaper is not called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            ToastUtils.showShort(StringCrypto.decode(""))
            return
        }
        setWallpaper(SetupStaticWallpaperDialog.StaticWallpaperType.LOCK)
    }

    private fun onDesktopClicked(view: View) {
        trackEvent(
            eventName = StringCrypto.decode(""),
            eventAction = StringCrypto.decode(""),
        )
        setWallpaper(SetupStaticWallpaperDialog.StaticWallpaperType.DESKTOP)
    }

    private fun onAllClicked(view: View) {
        trackEvent(
            eventName = StringCrypto.decode(""),
            eventAction = StringCrypto.decode(""),
        )
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            ToastUtils.showShort(StringCrypto.decode(""))
            return
        }
        setWallpaper(SetupStaticWallpaperDialog.StaticWallpaperType.ALL)
    }

    private fun setWallpaper(type: SetupStaticWallpaperDialog.StaticWallpaperType) {
        progress.setVisibility(View.VISIBLE)

        // The coroutine is launched only on API 24 or higher. Below that the progress indicator is
        // made visible but nothing hides it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            lifecycleScope.launch(Dispatchers.IO) {
                // The helper does the blocking work of applying the image at savedFilePath, so it
                // runs on Dispatchers.IO.
                setupSucceeded = WallPaperModuleHelper.setStaticWallpaper(context, savedFilePath, type)
                CoroutineUtils.withMainContext {
                    requestHideProgress()
                    // wallpaperType is stored before onDismiss, so the dismissal code sees the
                    // type that was tried.
                    wallpaperType = type
                    onDismiss()
                }
            }
        }
    }

    private fun requestHideProgress() {
        // The hide is posted to the container's message queue instead of running at once.
        popupContainer.post { hideProgress() }
    }

    private fun hideProgress() {
        progress.setVisibility(View.GONE)
    }

    override fun onDismiss4() {
        super.onDismiss4()
        if (setupSucceeded) {
            // For example, after a successful LOCK setup the event is posted only when
            // RomUtils.isXiaomi() is false; a successful DESKTOP setup always posts it.
            if (wallpaperType == SetupStaticWallpaperDialog.StaticWallpaperType.DESKTOP || !RomUtils.isXiaomi()) {
                EventBus.getDefault().post(AdRefreshEvent())
            }
        } else {
            EventTracker.track(
                StringCrypto.decode(""),
                eventDetail = EventTracker.buildEvent(
                    eventCategory = StringCrypto.decode(""),
                    eventPage = StringCrypto.decode(""),
                    eventName = "",
                    eventAction = StringCrypto.decode(""),
                    groupId = "${qrCodeWpBean.id}",
                )
            )
            ToastUtils.showShort(StringCrypto.decode(""))
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_qr_code_setup_wallpaper
    }

}
