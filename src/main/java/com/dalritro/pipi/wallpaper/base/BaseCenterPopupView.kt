/*
 * Centre popup base that registers with AdGate in one override after the superclass step,
 * unregisters in the other, and caches views by id.
 */
package com.dalritro.pipi.wallpaper.base

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AdGate

/**
 * popWindow Center基类
 */
open class BaseCenterPopupView(mContext: Context) : CenterPopupView(mContext) {

    // 使用Map缓存View实例
    private val viewCache = mutableMapOf<Int, View>()
    override fun 想想想想畅想() {
        super.想想想想畅想()
        AdGate.registerPopup(this)
    }

    override fun 想玩转畅畅玩转畅转畅() {
        super.想玩转畅畅玩转畅转畅()
        AdGate.unregisterPopup(this)
    }

    /**
     * 获取缓存View
     */
    open fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            // A missing view returns null without being cached, so the lookup is retried on the
            // next call.
            findViewById<View>(id) ?: return null
        }
    }

    /**
     * 释放引用
     */
    open fun clearViewCache() {
        viewCache.clear()
    }

}
