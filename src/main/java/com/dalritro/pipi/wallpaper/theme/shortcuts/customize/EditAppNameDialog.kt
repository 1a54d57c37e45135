/*
 * Shows a centered popup for editing an app name and returning it to the caller. onCreate fills
 * the field with the given name and wires cancel and close to dismiss. The confirm button runs
 * getAppName, which checks the text and, if it passes, hands it to the callback with the stored
 * position before closing.
 */
package com.dalritro.pipi.wallpaper.theme.shortcuts.customize

import android.app.Activity
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView

import unnamed.EventTracker
import unnamed.StringCrypto

/**
 * The dialog never reads layoutPosition itself; it passes it back unchanged so the caller knows
 * which item was edited.
 */
class EditAppNameDialog(
    val activity: Activity,
    val layoutPosition: Int,
    val appName: String,
    val callback: AppNameCallback
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_edit_app_name
    }

    override fun onCreate() {
        super.onCreate()

        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildParams(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode("")
            )
        )
        findViewById<EditText>(R.id.editAppNameEditText).setText(appName)
        // Puts the cursor after the last character, so "Camera" gives selection index 6.
        findViewById<EditText>(R.id.editAppNameEditText).setSelection(findViewById<EditText>(R.id.editAppNameEditText).text.toString().length)
        findViewById<TextView>(R.id.editAppNameCancel).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.editAppNameClose).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.editAppNameSure).setOnClickListener {
            getAppName()
        }
    }

    private fun getAppName() {
        val text = findViewById<EditText>(R.id.editAppNameEditText).text.toString()
        // Empty input goes to the else branch, which shows a toast and leaves the dialog open.
        if (!TextUtils.isEmpty(text)) {
            // Names of 10 or more characters are rejected
            if (text.length >= 10) {
                ToastUtils.showShort(StringCrypto.decode(""))
                // Returning here keeps the dialog open for a shorter entry; a 9-character name
                // passes.
                return
            }
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildParams(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode("")
                )
            )
            // The callback runs before dismiss, so the caller gets the name while the popup is
            // still showing.
            callback?.onNameChanged(layoutPosition, text)
            dismiss()
        } else {
            ToastUtils.showShort(StringCrypto.decode(""))
        }
    }

    /**
     * The caller implements this to receive the accepted name and its position.
     */
    interface AppNameCallback {
        fun onNameChanged(layoutPosition: Int, appName: String)
    }
}
