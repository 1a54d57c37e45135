package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A list whose fully visible items are reported once each: its view, and the id to report for an item. */
interface RecyclerHolder {
    fun getRecyclerView(): RecyclerView?

    fun getItemEventId(position: Int): String
}
