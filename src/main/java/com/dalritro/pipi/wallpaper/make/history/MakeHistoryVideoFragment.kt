/*
 * Reuses the picture history grid for videos, changing only the request and the detail type.
 * lazyLoad requests pages by category, and openDetail passes fromType 0 instead of 1. Paging,
 * refresh and empty handling are inherited unchanged.
 */
package com.dalritro.pipi.wallpaper.make.history

import android.view.View
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.DetailParams

class MakeHistoryVideoFragment : MakeHistoryPictureFragment() {

    override fun openDetail(list: ArrayList<WallPaperBean>, position: Int) {
        DetailPresenter.openDetail(requireContext(),  DetailParams(list, position),  pageTag = PageTag.MAKE_FOR_MINE,fromType = 0)
    }

    override fun lazyLoad() {
        presenter.requestWallPapersByCategory(page)
    }

    /**
     * Because findCachedView and clearViewCache are overridden, every inherited lookup uses this
     * map, and the parent's viewCache stays empty.
     */
    var videoViewCache = mutableMapOf<Int, View>()

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        videoViewCache.clear()
    }

    // Caches found views by id; misses are not stored
    override fun findCachedView(id: Int):View? {
        val cached = videoViewCache[id]
        if (cached != null) {
            return cached
        }
        val found = getView()?.findViewById<View>(id) ?: return null
        videoViewCache[id] = found
        return found
    }
}
