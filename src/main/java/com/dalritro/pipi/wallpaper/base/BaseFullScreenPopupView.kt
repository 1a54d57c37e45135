/*
 * Full-screen popup base that registers with AdGate in 玩想想想玩玩想想 and unregisters in 想玩转畅畅玩转畅转畅,
 * each after the superclass step, and caches views by id.
 */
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

    override fun 想玩转畅畅玩转畅转畅() {
        super.想玩转畅畅玩转畅转畅()
        AdGate.unregisterPopup(this)
    }

    override fun 玩想想想玩玩想想() {
        super.玩想想想玩玩想想()
        AdGate.registerPopup(this)
    }

    /**
     * 获取缓存View
     */
    open fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            // Missing views return null without caching; found ones stay cached until
            // clearViewCache.
            findViewById<View>(id) ?: return null
        }
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

}
