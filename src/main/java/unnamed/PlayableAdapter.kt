package unnamed

import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R

/**
 * 可播放的视频列表：记下每个位置绑定的 [VideoItem]，当前位置是第一个完全可见的 item
 */
interface PlayableAdapter {

    val viewHolderMap: HashMap<Int, VideoItem>

    val currentPosition: Int
        get() = getFirstCompletelyVisiblePosition()

    fun getFirstCompletelyVisiblePosition(): Int

    /** 当前视频开始出画面 */
    fun onVideoStarted()

    /** 当前视频就绪，处理相邻的 item */
    fun preloadAdjacent()

    /** 把播放器从各 item 的播放视图上取下 */
    fun clearPreviousPlayer() {
        viewHolderMap.values.forEach {
            it.holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView)?.player = null
        }
    }
}
