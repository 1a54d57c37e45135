/*
 * A popup, attached to an anchor view, that shows category tabs in a five-column grid, highlights
 * the current tab and dismisses itself after a choice. The tabs and position fields are read when
 * 想玩玩转转想畅转 builds the list, so callers set them before the popup is shown. Calling selectPosition
 * later also rebinds the rows.
 */
package com.dalritro.pipi.wallpaper.home.elment

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.AttachPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import unnamed.PositionListener

/**
 * 首页顶部标签集合 PopupWindow
 */
class HomeCategoryPop(var mContext: Context) : AttachPopupView(mContext) {

    private var tabs = ArrayList<CategoryBean>()
    private var adapter: Adapter? = null

    var onSelectListener: PositionListener? = null
    var position = 0

    override fun 想玩玩转转想畅转() {
        // The list is built only here, so adapter stays null until this runs, and selectPosition
        // only records the index.
        super.想玩玩转转想畅转()

        findViewById<RecyclerView>(R.id.listHomeCategoryPop).layoutManager = GridLayoutManager(context, 5)
        adapter = Adapter(tabs)
        adapter?.setSelectedPosition(position)
        findViewById<RecyclerView>(R.id.listHomeCategoryPop).adapter = adapter
        adapter?.apply {
            addChildClickViewIds(com.prirara.mfmmbz.R.id.tvHomeCategoryListItem)
            // Reports the tapped index, then dismisses the popup. If no listener is set, the tap
            // only closes it.
            setOnItemChildClickListener { _, _, p ->
                onSelectListener?.onPositionChanged(p)
                dismiss()
            }
        }
        rootView.findViewById<ImageView>(R.id.imgHomeCategoryClose).setOnClickListener { dismiss() }
    }

    fun setTabs(data: ArrayList<CategoryBean>) {
        tabs.clear()
        tabs.addAll(data)
    }

    fun withOnSelectListener(m: PositionListener): HomeCategoryPop {
        onSelectListener = m
        return this
    }

    fun selectPosition(i: Int): HomeCategoryPop {
        position = i
        adapter?.setSelectedPosition(i)
        adapter?.notifyDataSetChanged()
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_home_category_pop_list
    }
}
