/*
 * Full-screen guide popup that points the user at the pet feature. Tapping the backdrop records a
 * tracking event and dismisses. Tapping the pet image records an event, opens PetAct and dismisses
 * without notifying the callback. onDismiss calls callback.close only while showAd4GuideDismiss is
 * still true, so that flag must be cleared before dismissDialog runs. Views are looked up through
 * an id-keyed cache that lasts until clearViewCache.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.pet.PetAct
import unnamed.EventTracker
import unnamed.StringCrypto

@SuppressLint("ViewConstructor")
class GuidePetDialog(
    context: Context,
    var callback: PetDialogCallback? = null,
) : BaseFullScreenPopupView(context) {

    private var viewCache2 = mutableMapOf<Int, View>()

    override fun getImplLayoutId() = R.layout.guide_look_pet

    override fun onCreate() {
        super.onCreate()
        // Captures the dialog itself, so the listeners reach mContext and dismissDialog on it
        // rather than on the constructor's Context parameter.
        val context = this
        dialogRootView.setOnClickListener {
            EventTracker.track(
                StringCrypto.decrypt(""),
                EventTracker.buildParams(
                    StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""), StringCrypto.decrypt("")
                )
            )
            context.dismissDialog()
        }
        (findCachedView(R.id.imgHomePet) as ImageView).setOnClickListener {
            EventTracker.track(
                StringCrypto.decrypt(""),
                EventTracker.buildParams(
                    StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""), StringCrypto.decrypt("")
                )
            )
            context.mContext.startActivity(Intent(context.mContext, PetAct::class.java))
            // Cleared before dismissDialog so that onDismiss, whenever it runs, sees false and
            // skips callback.close.
            showAd4GuideDismiss = false
            context.dismissDialog()
        }
    }


    override fun reportShow() {
        super.reportShow()
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildParams(
                StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                null, StringCrypto.decrypt("")
            )
        )
    }

    /**
     * Defaults to true, so a backdrop tap or any other dismissal notifies the callback; only the
     * pet tap sets it to false.
     */
    var showAd4GuideDismiss = true
    override fun onDismiss() {
        super.onDismiss()
        if (showAd4GuideDismiss) callback?.close()
    }

    interface PetDialogCallback {
        fun close()
    }


    /**
     * Holds the Context passed to the constructor and is used to start PetAct.
     */
    var mContext = context

    // 清理
    override fun clearViewCache() {
        viewCache2.clear()
    }

    // 缓存
    override fun findCachedView(id: Int): View? {
        return viewCache2[id] ?: findViewById<View>(id)?.also { viewCache2[id] = it }
    }

}
