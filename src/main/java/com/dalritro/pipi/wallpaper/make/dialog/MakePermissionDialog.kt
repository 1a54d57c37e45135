/*
 * Centered popup for the permission prompt shown when making wallpapers and effects. For the
 * reject type it replaces the details text with a partly recolored string. Both buttons dismiss
 * the popup first and then notify the optional callback.
 */
package com.dalritro.pipi.wallpaper.make.dialog

import android.app.Activity
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import kotlinx.android.synthetic.main.layout_dialog_make_permission.view.*
import unnamed.StringCrypto

/**
 *Des 制作壁纸和特效的权限弹框
 */
class MakePermissionDialog(
        val activity: Activity,
        val dialogType : PermissionDialogType,
        val callback : PermissionCallback?
) : BaseCenterPopupView(activity){

    /**
     * onConfirm is called by the confirm button and close by the close button, each after the
     * popup is dismissed.
     */
    interface PermissionCallback {
        fun onConfirm()

        fun close()
    }


    override fun setupViews() {
        super.setupViews()
        // Only the reject type replaces the details text; other types keep the layout's own text.
        if ( dialogType == PermissionDialogType.reject ){
            val content = StringCrypto.decrypt("")
            val ssb = SpannableStringBuilder(content)
            val forestColor = ForegroundColorSpan(Color.parseColor(StringCrypto.decrypt("")))
            // Colors the characters at indices 2, 3 and 4, because the end index is exclusive;
            // content shorter than 5 characters makes setSpan throw.
            ssb.setSpan(forestColor, 2, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            makePermissionDetails.text = ssb
        }
        // With a null callback the button only closes the popup.
        makePermissionSure.setOnClickListener {
            dismiss()
            callback?.onConfirm()
        }


        makePermissionClose.setOnClickListener {
            dismiss()
            callback?.close()
        }

    }


    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_make_permission
    }

}
