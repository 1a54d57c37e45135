package com.dalritro.pipi.wallpaper.base.utils.media

/**
 * 保存图片或视频到相册失败的原因
 */
enum class MediaSaveError { DOWNLOAD_FAILED, SAVE_FAILED }
