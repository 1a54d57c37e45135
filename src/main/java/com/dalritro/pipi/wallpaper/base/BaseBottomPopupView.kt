package com.dalritro.pipi.wallpaper.base

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import unnamed.AdGate

/**
 * popWindow Bottom基类
 */
open class BaseBottomPopupView(mContext: Context) : BottomPopupView(mContext) {

    // 使用Map缓存View实例
    private val viewCache = mutableMapOf<Int, View>()

    override fun onShow() {
        AdGate.registerPopup(this)
        postToMain { super.onShow() }
    }

    override fun onDismiss() {
        super.onDismiss()
        AdGate.unregisterPopup(this)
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
