package unnamed

/** ExoPlayer 的媒体项 */
typealias MediaItem = com.google.android.exoplayer2.MediaItem
