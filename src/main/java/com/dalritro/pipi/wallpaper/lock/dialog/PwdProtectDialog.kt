/*
 * Shows a full-screen dialog that hosts the secret-protection view. Touching outside and pressing
 * back are both disabled, so the view's listener is the only way to close it. Selecting an issue
 * reports 1 to setCallback and then dismisses. Closing dismisses without calling the callback.
 */
package com.dalritro.pipi.wallpaper.lock.dialog

import android.content.Context
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.lock.secret.TextLockSecretProtectionView

class PwdProtectDialog(context: Context, var setCallback: (Int) -> Unit) : BaseFullScreenPopupView(context){


    init {
        // With both flags off, only the onClose and onIssueSelected handlers wired in
        // setupListener can close the dialog.
        popupInfo.isDismissOnTouchOutside = false; popupInfo.isDismissOnBackPressed = false
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pwd_protect
    }

    override fun onCreate() {
        super.onCreate()
        setupListener()
    }

    /**
     * 设置相关监听器
     */
    private fun setupListener() {
        findViewById<TextLockSecretProtectionView>(R.id.pwdProtectView)
            .setSecretProtectionListener(
                object : TextLockSecretProtectionView.SecretProtectionListener{
                    override fun onClose() {
                        onDismiss()
                    }

                    override fun onIssueSelected() {
                        // The value 1 is passed before dismissal. Since onClose never calls
                        // setCallback, the caller receives a value only when an issue was chosen.
                        setCallback(1)
                        onDismiss()
                    }

                }
            )
    }

}
