/*
 * A panel inside the layout that shows category tabs in a four-column grid and hides itself when a
 * tab, the close icon or the root is tapped. Setup waits for post, so setTabs and selectPosition
 * called before then only fill tabs and position, which setupList reads later. After setup,
 * selectPosition also rebinds the adapter. Tapping a tab reports its index to onSelectListener
 * before the panel hides.
 */
package com.dalritro.pipi.wallpaper.home.elment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import unnamed.PositionListener

class CategoryPopLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /**
     * Stays null until the posted setup runs, so the adapter?. calls in selectPosition do nothing
     * before then.
     */
    private var adapter: Adapter? = null

    var onSelectListener: PositionListener? = null
    var position = 0
    private val tabs = ArrayList<CategoryBean>()

    init {
        post { initViews(this) }
    }

    private fun initViews(layout: CategoryPopLayout) {
        layout.inflateLayout()
        layout.setupList()
        layout.setupRootClick()
    }

    private fun setupList() {
        findViewById<RecyclerView>(R.id.listHomeCategoryPop).layoutManager = GridLayoutManager(context, 4)
        adapter = Adapter(tabs)
        adapter?.setSelectedPosition(position)
        findViewById<RecyclerView>(R.id.listHomeCategoryPop).adapter = adapter
        adapter?.apply {
            addChildClickViewIds(com.prirara.mfmmbz.R.id.tvHomeCategoryListItem)
            // Passes on the tapped adapter position, then sets this whole layout, not the item, to
            // GONE. If onSelectListener is null, the tap only hides the panel.
            setOnItemChildClickListener { _, _, p ->
                onSelectListener?.onPositionChanged(p)
                visibility = View.GONE
            }
        }
        findViewById<ImageView>(R.id.imgHomeCategoryClose).setOnClickListener { visibility = View.GONE }
    }

    private fun setupRootClick() {
        setOnClickListener { visibility = View.GONE }
    }

    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.layout_home_category_pop_list, this)
    }

    fun setTabs(data: ArrayList<CategoryBean>) {
        tabs.clear()
        tabs.addAll(data)
    }

    fun selectPosition(i: Int): CategoryPopLayout {
        position = i
        adapter?.setSelectedPosition(i)
        adapter?.notifyDataSetChanged()
        return this
    }

    fun withOnSelectListener(m: PositionListener): CategoryPopLayout {
        onSelectListener = m
        return this
    }
}
