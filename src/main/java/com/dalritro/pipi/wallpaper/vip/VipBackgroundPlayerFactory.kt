package com.dalritro.pipi.wallpaper.vip

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer

class VipProductViewVideoPlayer2(val context: Context) : () -> ExoPlayer {
    override fun invoke(): ExoPlayer {
        return ExoPlayer.Builder(context).build().apply {
            setRepeatMode(1)
            addListener(VipProductViewVideoPlayer21())
            setVolume(0f)
        }
    }
}
