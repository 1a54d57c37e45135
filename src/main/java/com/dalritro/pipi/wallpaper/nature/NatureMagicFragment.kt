/*
 * Hosts one NatureMagicItemFragment in the flContainer frame, built in initListeners from a
 * CategoryBean whose code is set from StringCrypto.decode. The other lifecycle overrides only call
 * super. findCachedView keeps the views it finds by id until onDestroyView clears them.
 */
package com.dalritro.pipi.wallpaper.nature

import android.view.View

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean

import unnamed.StringCrypto

class NatureMagicFragment : BaseFragment() {

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initViewsOnce() {
        super.initViewsOnce()
    }

    override fun lazyLoad() {
        super.lazyLoad()
    }

    override fun initListeners() {
        super.initListeners()
        val categoryBean = CategoryBean()
        categoryBean.code = StringCrypto.decode("")
        val fragment3 = NatureMagicItemFragment.newInstance(
            categoryBean
        )
        // replace removes any fragment already in flContainer, so repeated calls leave a single
        // child; commit schedules the transaction rather than running it at once.
        childFragmentManager.beginTransaction().replace(R.id.flContainer, fragment3).commit()
    }

    override fun initData() {
        super.initData()
    }

    override fun loadDataOnce() {
        super.loadDataOnce()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_magic_nature
    }

    /**
     * Keyed by view id and cleared in onDestroyView so that no view from a destroyed hierarchy is
     * kept.
     */
    @JvmField
    val viewCache140: MutableMap<Int, View> = LinkedHashMap()
    override fun clearViewCache() {
        viewCache140.clear()
    }

    // Looks up a view in the fragment's root view once and caches it by id
    override fun findCachedView(resId: Int): View? {
        var view = viewCache140[resId]
        if (view == null) {
            view = this.view?.findViewById<View>(resId)
            if (view != null) {
                viewCache140.put(resId, view)
            }
        }
        return view
    }
}
