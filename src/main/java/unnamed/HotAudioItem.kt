/*
 * Wraps one hot audio with its playing, downloading and progress state for the list.
 */
package unnamed

import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioBean

// 热门语音列表的一项: 语音, 是否在播放, 是否在下载及进度
class HotAudioItem(val bean: DesktopAudioBean) {
    var playing = false
    var loading = false
    var progress = 0
}
