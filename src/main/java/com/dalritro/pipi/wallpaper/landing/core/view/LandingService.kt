/*
 * Runs a live wallpaper drawn with OpenGL ES 2.0 through a GLSurfaceView. The view's surface
 * holder is redirected to the wallpaper engine's own surface. Each onCreateEngine builds a
 * LandingEngine. When the engine's surface is created, it builds a BackgroundRenderer for the
 * desktop show type and a view to drive it. Visibility changes then pause and resume that view's
 * rendering.
 */
package com.dalritro.pipi.wallpaper.landing.core.view

import android.content.Context
import android.opengl.GLSurfaceView
import android.service.wallpaper.WallpaperService
import android.util.AttributeSet
import android.view.SurfaceHolder

import com.dalritro.pipi.wallpaper.magic.core.util.ShowType
import unnamed.BackgroundRenderer

class LandingService : WallpaperService() {

    /**
     * Holds only the most recent engine; each onCreateEngine call replaces it.
     */
    private var engine: LandingEngine? = null

    override fun onCreateEngine(): Engine {
        engine = LandingEngine()
        return engine!!
    }

    inner class LandingEngine : Engine() {
        private var surfaceView: LandingSurfaceView? = null
        private var renderer: BackgroundRenderer? = null

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            renderer = BackgroundRenderer(applicationContext, ShowType.desktop)
            surfaceView = LandingSurfaceView(applicationContext)
            surfaceView!!.apply {
                // GLSurfaceView requires the client version to be set before setRenderer, which
                // starts the render thread.
                setEGLContextClientVersion(2)
                setRenderer(renderer)
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            if (visible) {
                // Resumes the GL thread while visible and pauses it while hidden.
                surfaceView?.onResume()
            } else {
                surfaceView?.onPause()
            }
        }

        /**
         * Declared inner so getHolder can reach the enclosing engine's holder.
         */
        inner class LandingSurfaceView : GLSurfaceView {
            constructor(context: Context?) : super(context)
            constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

            // 获取当前壁纸引擎的 SurfaceHolder
            override fun getHolder(): SurfaceHolder {
                return this@LandingEngine.surfaceHolder
            }
        }
    }
}
