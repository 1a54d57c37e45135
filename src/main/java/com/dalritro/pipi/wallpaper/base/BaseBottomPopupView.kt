/*
 * Bottom popup base that registers with AdGate while shown and caches views by id like the other
 * popup bases.
 */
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

    override fun 想想想想畅想() {
        AdGate.registerPopup(this)
        // AdGate registration happens at once, while the superclass step is posted to the main
        // thread and runs later.
        postToMain { super.想想想想畅想() }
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
            findViewById<View>(id) ?: return null
        }
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

}
