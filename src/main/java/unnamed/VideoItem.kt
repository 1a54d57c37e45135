package unnamed

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A play list's bound item: its view holder, the video's address and the key its cached file has. */
class VideoItem(val holder: BaseViewHolder, val url: String, val cacheKey: String)
