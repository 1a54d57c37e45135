package com.dalritro.pipi.wallpaper.vip

import com.google.android.exoplayer2.Player

/**
 * 会员商品区背景视频的播放监听（静音循环播放，不对状态变化另做处理）
 */
class VipBackgroundPlayerListener : Player.Listener
