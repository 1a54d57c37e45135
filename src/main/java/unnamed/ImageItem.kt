package unnamed

/**
 * 待下载的预览图
 */
data class ImageItem(val url: String?)
