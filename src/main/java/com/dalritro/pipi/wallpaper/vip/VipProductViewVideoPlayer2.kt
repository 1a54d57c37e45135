package com.dalritro.pipi.wallpaper.vip

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import unnamed.VideoPlayer2

class VipProductViewVideoPlayer2(val context: Context) : () -> VideoPlayer2 {
    override fun invoke(): VideoPlayer2 {
        return ExoPlayer.Builder(context).build().apply {
            setRepeatMode(1)
            addListener(VipProductViewVideoPlayer21())
            setVolume(0f)
        }
    }
}
