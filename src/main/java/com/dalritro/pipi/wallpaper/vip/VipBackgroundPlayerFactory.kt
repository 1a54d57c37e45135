/*
 * Builds the player for the membership panel's background video. It repeats a single item, plays
 * muted and carries the panel's listener.
 */
package com.dalritro.pipi.wallpaper.vip

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

class VipBackgroundPlayerFactory(val context: Context) : () -> ExoPlayer {
    override fun invoke(): ExoPlayer {
        return ExoPlayer.Builder(context).build().apply {
            setRepeatMode(Player.REPEAT_MODE_ONE)
            addListener(VipBackgroundPlayerListener())
            setVolume(0f)
        }
    }
}
