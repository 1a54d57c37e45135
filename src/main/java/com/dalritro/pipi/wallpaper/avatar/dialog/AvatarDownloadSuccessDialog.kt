/*
 * A centered popup shown to confirm a finished download. The close icon and the confirm button
 * both just dismiss it. The confirm button's background follows login state. Every dismissal
 * records a tracking event that carries the helper's object id and experiment fields.
 */
package com.dalritro.pipi.wallpaper.avatar.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.UserStatusManager

/**
 * 下载成功弹窗
 */
class AvatarDownloadSuccessDialog : BaseCenterPopupView {
    private val helper: EventHelper

    constructor (context: Context, helper: EventHelper) : super(context) {
        this.helper = helper
    }

    override fun onCreate() {
        this.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        this.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvConfirm).setBackgroundResource(
            when {
                // Logged-in users see the nature button style; everyone else sees the plain one.
                UserStatusManager.isLoggedIn() -> R.drawable.bg_common_button_c35_nature
                else -> R.drawable.bg_common_button_c35
            }
        )
    }

    override fun getImplLayoutId() = R.layout.dialog_avatar_download_success

    /**
     * Both buttons end here, so one event is sent per closed dialog; exp_id falls back to an empty
     * id when helper.bean is null.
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
