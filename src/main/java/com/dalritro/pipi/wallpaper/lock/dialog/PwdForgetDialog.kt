/*
 * A full-screen popup that hosts a TextLockSecretProtectionView and relays its events. Closing the
 * view just dismisses the popup, while picking an issue sends 1 to the callback and then
 * dismisses. Touches outside the popup do not close it.
 */
package com.dalritro.pipi.wallpaper.lock.dialog

import android.content.Context
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.lock.secret.TextLockSecretProtectionView

class PwdForgetDialog(context: Context, callback: (Int) -> Unit)
    : BaseFullScreenPopupView(context) {

    private var callBack: (Int) -> Unit = callback

    /**
     * A public accessor over callBack, so the handler can be replaced after construction. Whatever
     * value is set when an issue is picked is the one invoked.
     */
    var setCallback: (Int) -> Unit
        get() = callBack
        set(value) {
            callBack = value
        }

    /**
     * Needs the inflated layout, so it is called from onCreate. The cast fails if pwdProtectView
     * is missing or is a different view type.
     */
    private fun initProtectListener() {
        (findCachedView(R.id.pwdProtectView) as TextLockSecretProtectionView).apply {
            setSecretProtectionListener(object : TextLockSecretProtectionView.SecretProtectionListener {
                override fun onClose() {
                    dismiss()
                }

                override fun onIssueSelected() {
                    setCallback(1)
                    dismiss()
                }
            })
        }
    }

    override fun onCreate() {
        super.onCreate()

        initProtectListener()
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pwd_forget
    }

    val viewCache = mutableMapOf<Int, View>()
    /**
     * Caches each found view by id. An id that is not found returns null and is not stored.
     */
    override fun findCachedView(id: Int): View? {
        var v = viewCache[id]

        if (v == null) {
            v = findViewById<View>(id)
            if (v == null) {
                return null
            } else {
                viewCache[id] = v
            }
        }
        return v
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    init {
        // Set at construction, so it applies before the popup is first shown.
        popupInfo.isDismissOnTouchOutside = false
    }
}
