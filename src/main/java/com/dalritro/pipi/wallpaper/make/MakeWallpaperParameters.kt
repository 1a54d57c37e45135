/*
 * Serializable picked media for making a wallpaper: media library id, local path, upload file
 * name, size in bytes and MIME type.
 */
package com.dalritro.pipi.wallpaper.make

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 选中的待制作媒体：媒体库 ID、本地路径、上传文件名、大小（字节）、类型
 */
@Keep
class MakeWallpaperParameters : Serializable {
    var id: String? = null
    var path: String? = null
    var name: String? = null
    var size: Long = 0
    var mimeType: String? = null
}
