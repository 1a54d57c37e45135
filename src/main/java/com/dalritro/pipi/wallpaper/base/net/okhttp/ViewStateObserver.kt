/*
 * Translates network request states into view states on a weakly held host: loading maps to
 * loading, success to normal and error to error.
 */
package com.dalritro.pipi.wallpaper.base.net.okhttp

import com.dalritro.pipi.wallpaper.base.net.okhttp.interfaces.ViewState
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkObserver
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkState
import java.lang.ref.WeakReference
import unnamed.ViewStateHost

/**
 * 网络请求 viewState 观察者
 * 设置状态
 */
class ViewStateObserver(wo: ViewStateHost) : NetworkObserver<NetworkState> {

    /**
     * 弱引用
     */
    private val viewRef = WeakReference(wo)

    override fun onChanged(state: NetworkState) {
        // Once the host has been collected, state changes are dropped silently.
        val base = viewRef.get() ?: return
        when (state) {
            NetworkState.LOADING -> base.setState(ViewState.LOADING)
            NetworkState.SUCCESS -> base.setState(ViewState.NORMAL)
            NetworkState.ERROR -> base.setState(ViewState.ERROR)
        }
    }
}
