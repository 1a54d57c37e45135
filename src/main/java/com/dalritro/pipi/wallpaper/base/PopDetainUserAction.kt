package com.dalritro.pipi.wallpaper.base

val PopDetainUserAction: (type: Int) -> Unit = {}
