/*
 * Lists a theme's widgets in a vertical RecyclerView and shows an underlined guide text that opens
 * another screen through ActivityLauncher when tapped. The adapter is built lazily from themeBean,
 * so themeBean has to be set before initListeners first touches it. initListeners wires the list
 * and the guide text, and loadDataOnce adds the click handler. Views come from a per-id cache that
 * onDestroyView clears, so a recreated view is never served old references.
 */
package com.dalritro.pipi.wallpaper.theme

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.widget.WidgetListAdapter
import unnamed.ActivityLauncher
import unnamed.StringCrypto

class ThemeSetWidgetItemFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_theme_set_widget_item
    }

    var themeBean: ThemeBean? = null
    override fun initViewsOnce() {
        super.initViewsOnce()

    }

    /**
     * The adapter keeps the themeBean it sees on first access; assigning themeBean later does not
     * reach the adapter's theme argument.
     */
    val adapter: WidgetListAdapter by lazy {
        WidgetListAdapter(theme = themeBean)
    }


    override fun initListeners() {
        super.initListeners()
        (findCachedView(R.id.rcvList) as RecyclerView).layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        (findCachedView(R.id.rcvList) as RecyclerView).adapter = adapter
        // If the theme has no widgets list, the adapter's contents are not changed.
        themeBean?.widgets?.let { adapter.setList(it) }
        SpanUtils.with(findCachedView(R.id.tvGuide) as TextView)
                .append(StringCrypto.decode(""))
                .setUnderline().create()
    }

    override fun loadDataOnce() {
        super.loadDataOnce()
        (findCachedView(R.id.tvGuide) as TextView).setOnClickListener {
            ActivityLauncher.launch(requireContext())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * The first lookup of an id searches the current view and caches a non-null result; later
     * calls return the cached view.
     */
    override fun findCachedView(viewId: Int): View? {
        // Views are looked up once and then served from the cache
        if (viewCache.containsKey(viewId)) {
            return viewCache[viewId]
        }
        val view = view?.findViewById<View>(viewId)
        if (view != null) {
            viewCache[viewId] = view
        }
        return view
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    private val viewCache = mutableMapOf<Int, View>()

}
