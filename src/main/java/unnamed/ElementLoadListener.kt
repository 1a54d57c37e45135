/*
 * ElementLoader calls one of these on the main thread once its fetches end.
 */
package unnamed

/** 素材下载结果，id 为发起下载的壁纸 */
interface ElementLoadListener {
    fun onLoadSuccess(id: Int)
    fun onLoadError(id: Int)
}
