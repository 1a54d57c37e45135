/*
 * When an engine's surface is created, it reads the saved theme and builds the theme object and a
 * renderer from it. These go into a GL view that draws on the engine's own surface holder.
 * Visibility changes pause and resume that view, and destroying the surface releases it and drops
 * the reference.
 */
package com.dalritro.pipi.wallpaper.gravity.core3

import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.objects.RenderObject
import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.objects.ThemesListObject
import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.preview.GLSurfaceView4D
import unnamed.ActivityStateChecker
import unnamed.Creator

/**
 * 4D 动态壁纸：用预览时的 4D 渲染显示已设置的主题，随手机转动产生视差
 */
class Wallpaper4DService : WallpaperService() {

    override fun onCreateEngine(): Engine = Engine4D()

    inner class Engine4D : Engine() {

        private var surfaceView: WallpaperSurfaceView? = null

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            // With no saved theme, no view is made, and later visibility and destroy calls do
            // nothing through the null reference.
            val saved = ActivityStateChecker.savedTheme() ?: return
            val theme = ThemesListObject(saved.dir, saved.path)
            surfaceView = WallpaperSurfaceView(theme, Creator.createRenderer(RenderObject(saved.name), theme))
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            if (visible) surfaceView?.onResume() else surfaceView?.onPause()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            surfaceView?.releaseSurface()
            // Cleared so a later visibility change can't reach the released view.
            surfaceView = null
            super.onSurfaceDestroyed(holder)
        }

        // 画到壁纸引擎的表面上
        inner class WallpaperSurfaceView(theme: ThemesListObject, options: unnamed.RenderConfig.Options) :
            GLSurfaceView4D(this@Wallpaper4DService, theme, options) {
            /**
             * Returns the engine's surface holder, so the GL view's holder is the wallpaper
             * surface itself.
             */
            override fun getHolder(): SurfaceHolder = this@Engine4D.surfaceHolder
        }
    }
}
