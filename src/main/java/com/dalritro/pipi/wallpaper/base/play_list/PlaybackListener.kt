/*
 * A player listener that tells the list adapter when the first frame renders, and asks it to
 * preload neighbours each time playback becomes ready.
 */
package com.dalritro.pipi.wallpaper.base.play_list

import com.google.android.exoplayer2.Player
import unnamed.PlayableAdapter

/**
 * 列表播放器的监听：画面出来时通知列表当前视频已开始，就绪时让列表处理相邻的 item
 */
class PlaybackListener(private val adapter: PlayableAdapter) : Player.Listener {

    override fun onRenderedFirstFrame() {
        adapter.onVideoStarted()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) adapter.preloadAdjacent()
    }
}
