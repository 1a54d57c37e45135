/*
 * Two callbacks for the make page: loading finished and upload failed.
 */
package unnamed

/**
 * 制作页：上传壁纸的结果
 */
interface MakeView {
    fun onLoadComplete()
    fun onUploadFailed()
}
