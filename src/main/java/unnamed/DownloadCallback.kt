/*
 * A failure carries a MediaSaveError; success carries no data at all.
 */
package unnamed

import com.dalritro.pipi.wallpaper.base.utils.media.MediaSaveError

/**
 * 下载图片并存入相册的结果
 */
interface DownloadCallback {
    fun onSuccess()
    fun onFailure(error: MediaSaveError)
}
