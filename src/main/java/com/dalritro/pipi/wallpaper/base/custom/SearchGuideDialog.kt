/*
 * Shows a bottom popup that invites the user to search. Showing it tracks an event. The close
 * button tracks an event and dismisses the popup. The search button tracks an event, opens
 * SearchActivity from the stored context and then dismisses the popup. Views are looked up through
 * a per-instance map keyed by id, which clearViewCache empties.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.search.SearchActivity
import unnamed.EventTracker
import unnamed.StringCrypto

/**
 * 搜索引导弹窗
 */
class SearchGuideDialog(context: Context) : BaseBottomPopupView(context) {
    override fun clearViewCache() {
        viewCache31.clear()
    }

    private val viewCache31: MutableMap<Int, View> by lazy { mutableMapOf() }
    override fun findCachedView(id: Int): View? {
        // An id with no view returns null and is not cached, so a later call looks it up again;
        // views that are found are kept until clearViewCache.
        return viewCache31.getOrPut(id) { findViewById<View?>(id) ?: return@findCachedView null }
    }

    var mContext: Context = context

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_search_guide
    }

    override fun onCreate() {
        super.onCreate()
        (findCachedView(R.id.imgClose) as ImageView).setOnClickListener { onCloseClick(it) }
        (findCachedView(R.id.tvGoSearch) as TextView).setOnClickListener { onGoSearchClick(it) }
    }

    override fun onShow() {
        super.onShow()
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildParams(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                action = StringCrypto.decrypt("")
            )
        )
    }

    /**
     * 点击关闭
     */
    private fun onCloseClick(view: View) {
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildParams(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt("")
            )
        )
        dismiss()
    }

    /**
     * 点击去搜索
     */
    private fun onGoSearchClick(view: View) {
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildParams(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt("")
            )
        )
        // The activity is started with the context passed to the constructor, and the popup is
        // dismissed after the start request.
        mContext.startActivity(Intent(mContext, SearchActivity::class.java))
        dismiss()
    }
}
