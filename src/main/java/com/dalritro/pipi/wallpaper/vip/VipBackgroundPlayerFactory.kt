package com.dalritro.pipi.wallpaper.vip

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer

class VipBackgroundPlayerFactory(val context: Context) : () -> ExoPlayer {
    override fun invoke(): ExoPlayer {
        return ExoPlayer.Builder(context).build().apply {
            setRepeatMode(1)
            addListener(VipBackgroundPlayerListener())
            setVolume(0f)
        }
    }
}
