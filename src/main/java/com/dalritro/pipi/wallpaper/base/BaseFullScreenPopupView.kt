package com.dalritro.pipi.wallpaper.base

import android.content.Context
import android.view.View
import com.lxj.xpopup.impl.FullScreenPopupView
import unnamed.AdGate

/**
 * popWindow FullScreen基类
 */
open class BaseFullScreenPopupView(mContext: Context) : FullScreenPopupView(mContext) {

    // 使用Map缓存View实例
    private val viewCache = mutableMapOf<Int, View>()

    override fun onDismiss() {
        super.onDismiss()
        AdGate.unregisterPopup(this)
    }

    override fun onShow() {
        super.onShow()
        AdGate.registerPopup(this)
    }

    /**
     * 获取缓存View
     */
    open fun <T : View> findCachedView(id: Int): T? {
        return viewCache.getOrPut(id) {
            findViewById<T>(id) ?: return null
        } as? T
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

}
