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
    override fun dismiss() {
        super.dismiss()
        AdGate.registerPopup(this)
    }

    override fun onShow() {
        super.onShow()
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

    /**
     * 释放引用
     */
    open fun clearViewCache() {
        viewCache.clear()
    }

}
