/*
 * Base activity for VIP pages that reads a process-wide EventHelper to decide which EventBus
 * events to post when leaving. finishAndDismiss resets list exposure tracking, dismisses any popup
 * held by WallPaperModuleHelper, may post TextHolder, then finishes. The back key posts
 * TransparentPageEvent when the source page is the transparent one. View lookups go through a map
 * cache.
 */
package com.dalritro.pipi.wallpaper.base

import android.view.View
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import org.greenrobot.eventbus.EventBus
import unnamed.ListExposureHelper
import unnamed.LifecycleCallbacks
import unnamed.StringCrypto
import unnamed.TextHolder
import unnamed.TransparentPageEvent

/**
 * VIP 相关的基础 Activity：持有埋点 Helper，并缓存 findViewById 结果。
 */
abstract class BaseVipActivity : BaseActivity(), LifecycleCallbacks {

    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    companion object {
        // 全局共享的埋点 Helper，页面销毁时清空
        var eventHelper: EventHelper? = null

        val helperAccessor get() = this

        fun currentHelper(): EventHelper? = eventHelper
    }

    override fun finishAndDismiss(extra: Int) {
        ListExposureHelper.reset()
        WallPaperModuleHelper.getPopupRef()?.get()?.dismiss()

        if (eventHelper?.fromPage == StringCrypto.decrypt("")) {
            EventBus.getDefault().post(TextHolder())
        }
        finish()
    }

    override fun onBackPressed() {
        // The event is posted before super runs, so it goes out before the activity finishes.
        if (eventHelper?.fromPage == PageTag.TRANSPARENT.des) {
            EventBus.getDefault().post(TransparentPageEvent(PageTag.TRANSPARENT.des))
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This clears the shared helper for every page, not just this one, so later reads see null
        // until it is set again.
        eventHelper = null
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun findCachedView(viewId: Int): View? {
        return viewCache.getOrPut(viewId) {
            findViewById<View>(viewId)
        }
    }
}
