/*
 * Runs the touch wallpaper as a live wallpaper by drawing with an OpenGL ES 2 GLSurfaceView inside
 * the wallpaper engine. When its surface is created, the engine builds a TouchWallpaperRenderer of
 * type DESKTOP_WALLPAPER. It passes touch coordinates to the renderer on the GL thread through
 * queueEvent and pauses or resumes rendering as visibility changes. TouchSurfaceView overrides
 * getHolder so that the GL view draws on the engine's wallpaper surface.
 */
package com.dalritro.pipi.wallpaper.touch_wallpaper

import android.content.Context
import android.opengl.GLSurfaceView
import android.service.wallpaper.WallpaperService
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder

class TouchWallpaperService : WallpaperService() {
    /**
     * Keeps only the most recently created engine.
     */
    private var engine: MagicEngine? = null
    override fun onCreateEngine(): Engine {
        engine = MagicEngine()
        return engine!!
    }

    inner class MagicEngine : Engine() {
        private var surfaceView: TouchSurfaceView? = null
        private var renderer: TouchWallpaperRenderer? = null
        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            renderer = TouchWallpaperRenderer(applicationContext, TouchWallpaperRenderer.Type.DESKTOP_WALLPAPER)
            surfaceView = TouchSurfaceView(applicationContext)
            // The GL version must be set before setRenderer, which starts the render thread.
            surfaceView!!.setEGLContextClientVersion(2)
            surfaceView!!.setRenderer(renderer)
        }

        override fun onTouchEvent(event: MotionEvent) {
            super.onTouchEvent(event)
            // DOWN and MOVE both send the current position and UP ends the touch. Any other action
            // is ignored.
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                val x = event.x
                val y = event.y
                // The coordinates are read into locals first because the MotionEvent may be reused
                // after this method returns, while the queued block runs later on the GL thread.
                surfaceView!!.queueEvent {
                    try {
                        renderer?.onTouchMove(x, y)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (event.action == MotionEvent.ACTION_UP) {
                surfaceView!!.queueEvent { renderer?.onTouchUp() }
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            if (visible) {
                surfaceView?.onResume()
            } else {
                surfaceView?.onPause()
            }
        }

        inner class TouchSurfaceView : GLSurfaceView {
            /**
             * Returns the engine's wallpaper surface holder instead of the view's own, so
             * GLSurfaceView renders onto the wallpaper.
             */
            override fun getHolder(): SurfaceHolder {
                return this@MagicEngine.getSurfaceHolder()
            }

            constructor(context: Context?) : super(context)
            constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
        }
    }
}
