/*
 * Observes request states and, while the given context is still reachable, dismisses the held
 * dialog when a request succeeds or fails.
 */
package com.dalritro.pipi.wallpaper.base.net.okhttp

import android.app.Dialog
import android.content.Context
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkObserver
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkState
import java.lang.ref.WeakReference

/**
 * 带进度框的请求观察者
 */
class LoadDialogObserver(context: Context) : NetworkObserver<NetworkState> {

    /**
     * Held weakly so the observer does not keep the context alive.
     */
    private val contextRef = WeakReference(context)

    private var dialog: Dialog? = null

    override fun onChanged(state: NetworkState) {
        if (contextRef.get() == null) return
        when (state) {
            NetworkState.LOADING -> {}
            NetworkState.SUCCESS,
            NetworkState.ERROR -> dialog?.dismiss()
        }
    }
}
