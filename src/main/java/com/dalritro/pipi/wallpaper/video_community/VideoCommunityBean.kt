package com.dalritro.pipi.wallpaper.video_community

import androidx.annotation.Keep

/** A video of the video community with the features (wallpaper, charge animation, ...) it links to. */
@Keep
class VideoCommunityBean {
    var videoId: String? = ""
    var videoUrl: String? = ""
    var thumbUrl: String? = ""
    var sourceVideoConfigList: ArrayList<VideoConfigBean>? = ArrayList()
    var startTime: Long = 0
}
