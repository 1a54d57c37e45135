/*
 * Hosts a single ThemeItemFragment in the flContainer slot, preset with a ThemeTabBean whose code
 * is a fixed decoded value, so this page shows one fixed theme tab. Views are looked up through an
 * id cache that is cleared when the view is destroyed.
 */
package com.dalritro.pipi.wallpaper.nature

import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.theme.ThemeItemFragment
import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean
import unnamed.StringCrypto

class NatureThemeFragment : BaseFragment() {


    override fun initViewsOnce() {
        super.initViewsOnce()
    }

    override fun lazyLoad() {
        super.lazyLoad()
    }

    override fun initData() {
        super.initData()
        // replace removes any fragment already in flContainer, so a repeated initData call leaves
        // one child instead of stacking them.
        childFragmentManager.beginTransaction()
            .replace(R.id.flContainer, ThemeItemFragment().apply {
                val themeTabBean = ThemeTabBean()
                themeTabBean.code = StringCrypto.decode("")
                currentTab = themeTabBean
            })
            .commit()
    }

    override fun initViews() {
        super.initViews()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_theme_nature
    }

  private val viewCache = mutableMapOf<Int, View>()

  override fun clearViewCache() {
    viewCache.clear()
  }

  override fun findCachedView(id: Int): View? {
    // Only found views are cached, so a lookup made before the view exists is retried on the next
    // call.
    val cachedView = viewCache[id] ?: view?.findViewById<View?>(id)?.also {
      viewCache[id] = it
    }
    return cachedView
  }
}
