/*
 * Shows magic items in the make-history list, fetching a MagicBean through its own HomePresenter
 * before any category request. lazyLoad asks for that bean while magicBean is null; onBeanLoaded
 * stores it and requests categories for the current page through the inherited presenter. Each
 * loaded item then takes the stored bean's elementGroup, so onBeanLoaded must run before
 * onMagicLoaded.
 */
package com.dalritro.pipi.wallpaper.make.history

import android.view.View
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import com.dalritro.pipi.wallpaper.magic.MagicItemFragment
import unnamed.MagicBeanCallback

class MakeHistoryMagicFragment:MagicItemFragment(),MagicBeanCallback {
    private var magicBean: MagicBean? = null
    private var magicListPresenter = HomePresenter(this)

    var views = mutableMapOf<Int, View>()


    override fun initViewsOnce() {
        super.initViewsOnce()
        magicListPresenter.attachView(this)
    }

    /**
     * Once this has stored a bean, later lazyLoad calls go straight to the category request.
     */
    override fun onBeanLoaded(bean: MagicBean?) {
        this.magicBean = bean
        presenter.requestMagicCategories(page)

    }

    override fun lazyLoad() {
        if (magicBean != null) {
            presenter.requestMagicCategories(page)
        } else {
            magicListPresenter.requestMagicList()
        }
    }

    override fun onMagicLoaded(lst: ArrayList<MagicBean>) {
        val tempLst = ArrayList<MagicBean>()
        // Every item is given the stored elementGroup, replacing any value it already had.
        for (bean in lst) {
            bean.elementGroup = magicBean!!.elementGroup
            tempLst.add(bean)
        }
        super.onMagicLoaded(tempLst)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        views.clear()
    }

    // Caches found views by id; misses are not stored
    override fun findCachedView(id: Int):View? {
        val cached = views[id]
        if (cached != null) {
            return cached
        }
        val found = getView()?.findViewById<View>(id) ?: return null
        views[id] = found
        return found
    }

}
