/*
 * Runs a live wallpaper whose frames are drawn by a MagicRenderer in desktop mode on a
 * GLSurfaceView that renders straight into the wallpaper surface. The engine builds the renderer
 * and view when its surface is created. After that, touches are forwarded to the renderer on the
 * GL thread and visibility changes pause or resume that thread. Touch handling relies on
 * onSurfaceCreated having run first, since it dereferences surfaceView with !!.
 */
package com.dalritro.pipi.wallpaper.magic.core.view

import android.content.Context
import android.opengl.GLSurfaceView
import android.service.wallpaper.WallpaperService
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder
import com.dalritro.pipi.wallpaper.magic.core.util.ShowType
import unnamed.MagicRenderer

class MagicService : WallpaperService() {

    /**
     * Holds the most recently created engine; each onCreateEngine call replaces it.
     */
    private var engine: MagicEngine? = null

    override fun onCreateEngine(): Engine {
        engine = MagicEngine()
        return engine!!
    }

    inner class MagicEngine :Engine() {

        private var surfaceView: MagicSurfaceView? = null

        private var renderer: MagicRenderer? = null

        inner class MagicSurfaceView : GLSurfaceView {

            constructor(context: Context?) : super(context)

            constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

            // Draw into the wallpaper engine's surface rather than the view's own one
            override fun getHolder(): SurfaceHolder {
                // Returning the engine's surfaceHolder makes GLSurfaceView create its EGL surface
                // on the wallpaper surface.
                return surfaceHolder
            }

        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            renderer = MagicRenderer(applicationContext, ShowType.desktop)
            surfaceView = MagicSurfaceView(applicationContext)
            // This must come before setRenderer, because setRenderer starts the GL thread with the
            // chosen context version.
            surfaceView!!.setEGLContextClientVersion(2)
            surfaceView!!.setRenderer(renderer)

        }

        override fun onTouchEvent(motionEvent: MotionEvent) {
            super.onTouchEvent(motionEvent)
            when(motionEvent.action){
                MotionEvent.ACTION_DOWN,MotionEvent.ACTION_MOVE -> {
                    // The copy is needed because the system may recycle the original event after
                    // this callback returns, before the queued lambda runs.
                    val event = MotionEvent.obtain(motionEvent)
                    // queueEvent runs the handler on the GL thread, so the renderer is only
                    // touched from its own thread.
                    surfaceView!!.queueEvent { handleTouchMove(event) }

                }
                MotionEvent.ACTION_UP -> {
                    surfaceView!!.queueEvent { handleTouchUp() }
                }
                else ->{}
            }
        }

        private fun handleTouchUp() {
            renderer?.onTouchUp()
        }

        private fun handleTouchMove(event: MotionEvent) {
                renderer?.onTouchMove(event.x, event.y)
        }

        /**
         * Pausing the GL view while hidden stops its render thread from drawing frames nobody can
         * see.
         */
        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            if (visible) {
                surfaceView?.onResume()
            } else {
                surfaceView?.onPause()
            }
        }

    }

}
