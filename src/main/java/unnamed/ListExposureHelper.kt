package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.base.constants.Tag

/**
 * 列表曝光：列表停止滑动时记下露出的条目，每个条目只记一次；个人中心等页面暂停记录
 */
object ListExposureHelper {

    private var enabled = true
    private val exposed = HashSet<String>()

    fun attach(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) recordVisible(recyclerView)
            }
        })
        recyclerView.post { recordVisible(recyclerView) }
    }

    fun enableExposure() {
        enabled = true
    }

    fun disableExposure() {
        enabled = false
    }

    fun reset() {
        exposed.clear()
    }

    // 记一次页面级的曝光
    fun track(name: String) {
        record(name)
    }

    private fun recordVisible(recyclerView: RecyclerView) {
        val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()
        if (first < 0 || last < first) return
        for (position in first..last) {
            record("${recyclerView.id}:$position")
        }
    }

    private fun record(key: String) {
        if (!enabled || !exposed.add(key)) return
        Tag.logTag("exposure $key")
    }
}
