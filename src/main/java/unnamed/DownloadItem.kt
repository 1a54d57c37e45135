package unnamed

/**
 * 一个要下载的文件：地址、本地路径、存入相册时的文件名
 */
data class DownloadItem(val url: String, val path: String?, val name: String)
