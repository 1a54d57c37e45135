/*
 * Shows a layout for a moment and closes itself straight away in onCreate. Opening it leaves
 * nothing on screen.
 */
package com.dalritro.pipi.wallpaper.theme

import android.app.Activity
import android.os.Bundle
import com.dalritro.pipi.wallpaper.R

/**
 * 快捷方式所属的启动页：没有可见内容，打开即关闭
 */
class NullIcon4ThemeAct : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_null_icon)
        finish()
    }
}
