/*
 * A centered popup that previews an avatar and offers a download button. The companion keeps a
 * weak reference to the last dialog opened through show(), so opening a new one first closes any
 * earlier one that is still reachable. A tap on download is debounced, records a tracking event
 * and reports true through the callback. Every dismissal records a separate event in onDismiss.
 * The button icon follows the bean's VIP flag, the button background follows login state and
 * channel, and the card's corner radius follows the variant.
 */
package com.dalritro.pipi.wallpaper.avatar.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.blankj.utilcode.util.ClickUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.avatar.AvatarBean
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.expand.getDimenPixelSize
import com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton
import java.lang.ref.WeakReference
import unnamed.Callback2
import unnamed.DialogBuilder
import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.UserStatusManager
import unnamed.AppConfig

/**
 * 头像下载弹窗
 */
@SuppressLint("ViewConstructor")
class AvatarDownloadDialog : BaseCenterPopupView {
    private val helper: EventHelper
    private val callback: Callback2<Boolean>
    private val bean: AvatarBean
    private val variant: Int

    constructor (context: Context, bean: AvatarBean, helper: EventHelper, variant:Int, callback: Callback2<Boolean>) : super(context) {
        this.helper = helper
        this.callback = callback
        this.bean = bean
        this.variant = variant
    }

    companion object {
        /**
         * Held weakly so a closed dialog and its Context can still be collected; it is null before
         * the first show() and after dismissInstance().
         */
        private var dialogRef: WeakReference<AvatarDownloadDialog>? = null

        /**
         * 显示下载弹窗
         */
        fun show(
            context: Context,
            bean: AvatarBean,
            helper: EventHelper,
            variant:Int,
            callback: Callback2<Boolean>
        ) {
            if (dialogRef != null) {
                // If the earlier dialog was already collected, get() yields null, so only the
                // stale reference is cleared.
                dismissInstance()
            }
            val dialog = AvatarDownloadDialog(context, bean, helper, variant , callback)
            DialogBuilder.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show()
            // Set after show() so that dismissInstance() can later reach this instance.
            dialogRef = WeakReference(dialog)
        }

        /**
         * 隐藏下载弹窗
         */
        fun dismissInstance() {
            dialogRef?.get()?.dismiss()
            // Cleared even when nothing was dismissed, so the next show() starts fresh.
            dialogRef = null
        }
    }

    override fun onCreate() {
        super.onCreate()
        this.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        // Taps within 800 ms of an accepted tap are ignored, so a double tap sends one event and
        // one callback.
        ClickUtils.applySingleDebouncing(findViewById<AddWidgetButton>(R.id.btnDownload), 800) {
            EventTracker.track(
                StringCrypto.decrypt(""),
                EventTracker.buildParams(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    p_id = helper.objectId,
                    exp_id = helper.bean?.execId ?: "",
                    exp_h_vip = StringCrypto.decrypt(if (helper.bean?.execVipFeatures == 1) "" else ""),
                )
            )
            // This handler does not dismiss the dialog itself; it stays open until
            // dismissInstance(), the close icon or other dismissal.
            callback.call(true)
        }
        // A null previewImage is replaced with an empty string before it is passed to Glide.
        Glide.with(context).load(bean.previewImage?:"").into(findViewById<ImageView>(R.id.ivAvatar))
        // Variant 0 takes its radius from pipi_dp_12; any other value, such as 1, takes it from
        // pipi_dp_178.
        findViewById<CardView>(R.id.cdAvatar).radius = if(variant == 0) context.getDimenPixelSize(R.dimen.pipi_dp_12).toFloat() else context.getDimenPixelSize(R.dimen.pipi_dp_178).toFloat()
        findViewById<AddWidgetButton>(R.id.btnDownload).setIcon(
            when {
                // This reads the avatar bean's execVipFeatures, not helper.bean's; only the value
                // 1 shows the VIP tag, and 0 or any other value shows the ad tag.
                bean.execVipFeatures == 1 -> R.mipmap.ic_avatar_vip_tag
                else -> R.mipmap.ic_avatar_ad_tag
            }
        )
        findViewById<AddWidgetButton>(R.id.btnDownload).setBackgroundResource(
            when {
                // Logged-in users get the mipmap background on the one matching channel and the
                // nature style on all others; logged-out users get the plain style.
                UserStatusManager.isLoggedIn() -> {
                    when (AppConfig.getChannel()) {
                        StringCrypto.decrypt("") -> R.mipmap.bg_dialog_avatar_fragment_btn_download
                        else -> R.drawable.bg_common_button_c35_nature
                    }
                }

                else -> R.drawable.bg_common_button_c35
            }
        )
    }

    override fun getImplLayoutId() = R.layout.dialog_avatar_download

    /**
     * This handles the close icon and dismissInstance() alike, so each closed dialog is tracked
     * once.
     */
    override fun onDismiss() {
        super.onDismiss()
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildParams(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                ck_module = StringCrypto.decrypt(""),
                p_id = helper.objectId,
                exp_id = helper.bean?.execId ?: "",
                exp_h_vip = StringCrypto.decrypt(if (helper.bean?.execVipFeatures == 1) "" else ""),
            )
        )
    }
}
