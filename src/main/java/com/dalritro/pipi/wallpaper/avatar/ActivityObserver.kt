package com.dalritro.pipi.wallpaper.avatar

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * 头像页随所在 Activity 的生命周期登记、注销（不另作处理）
 */
class ActivityObserver(private val fragment: AvatarFragment) : DefaultLifecycleObserver
