/*
 * Plain data holder for a video config; @Keep preserves its class and members through code
 * shrinking.
 */
package com.dalritro.pipi.wallpaper.video_community

import androidx.annotation.Keep

@Keep
class VideoConfigBean {
    var id: String = ""

    /**
     * 封面
     */
    var thumbUrl: String? = ""
    var title: String? = ""
    var configId: String = ""
    var sourceType: String = ""
    var setNumStr: String? = ""
}
