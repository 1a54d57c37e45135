package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A detail page adapter that starts and stops its playback as its list scrolls. */
interface ScrollPlaybackListener {
    fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
}
