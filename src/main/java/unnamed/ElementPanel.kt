/*
 * Shows the element list in a horizontal RecyclerView and reacts to taps on it. setupViews must
 * run first, since it binds the adapter, loads the elements and wires the click listener. Tapping
 * a new item marks it as selected in the adapter, passes its materialNo to WallpaperPathHolder,
 * pauses and then resumes the GL view, and reports an event. selectedElement reads the adapter's
 * current selection back for callers.
 */
package unnamed

import android.opengl.GLSurfaceView
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.magic.element.ElementAdapter
import com.dalritro.pipi.wallpaper.magic.element.ElementBean

/**
 * 元素面板管理器
 */
class ElementPanel(
    val rootView: View,
    var elements: ArrayList<ElementBean>,
    var glView: GLSurfaceView
) {

    private val adapter = ElementAdapter()

    fun setupViews() {
        rootView.findViewById<RecyclerView>(R.id.recyclerViewElements).apply {
            layoutManager = LinearLayoutManager(
                rootView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = this@ElementPanel.adapter
        }
        // 更新元素列表数据
        adapter.setList(elements)
        // 设置点击事件
        adapter.setOnItemClickListener { adapter, view, position ->
            onElementClick(adapter, view, position)
        }
    }

    private fun onElementClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Tapping the item that is already selected does nothing, so the path is not set again and
        // the GL view is not paused and resumed.
        if (this@ElementPanel.adapter.selectedPosition == position) return
        this@ElementPanel.adapter.selectedPosition = position
        val currentSelectedBean =
            adapter.data[position] as ElementBean
        // materialNo must be non-null here; a null value throws before the GL view is paused and
        // resumed.
        WallpaperPathHolder.setLockPath(currentSelectedBean.materialNo!!)
        glView.onPause()
        glView.onResume()

        // 数据采集
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildProperties(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
    }

    fun selectedElement(): ElementBean? {
        return try {
            // Returns null instead of throwing when there is no valid selection, for example when
            // the selected index is outside the list.
            adapter.data[adapter.selectedPosition]
        } catch (e: Exception) {
            null
        }
    }

}
