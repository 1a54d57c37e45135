/*
 * Live wallpaper service whose engine draws through an OpenGL ES 2.0 GLSurfaceView rendered by
 * CameraRenderer. The view and renderer are created when the wallpaper surface is created. They
 * are bound to the engine's own SurfaceHolder through an overridden getHolder, and visibility
 * changes resume or pause them outside preview.
 */
package com.dalritro.pipi.wallpaper.transparent

import android.content.Context
import android.opengl.GLSurfaceView
import android.service.wallpaper.WallpaperService
import android.util.AttributeSet
import android.view.SurfaceHolder
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.CameraRenderer
import unnamed.StringCrypto

class TransparentWallpaperService2 : WallpaperService() {

    /**
     * Holds only the most recently created engine, since each onCreateEngine call replaces it.
     */
    private var engine: CameraEngine? = null


    @Override
    override fun onCreate() {
        super.onCreate()
        Tag.logInfo(StringCrypto.decode(""))
    }

    @Override
    override fun onCreateEngine(): Engine {
        Tag.logInfo(StringCrypto.decode(""))
        engine = CameraEngine()
        return engine!!
    }

    inner class CameraEngine : Engine() {
        private var view: CameraeEngineView? = null
        private var renderer: CameraRenderer? = null

        @Override
        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)
            view = CameraeEngineView(applicationContext)
            view?.setEGLContextClientVersion(2)
            renderer = CameraRenderer(applicationContext, view!!)
            view?.setRenderer(renderer)
        }

        @Override
        override fun onVisibilityChanged(visible: Boolean) {
            // Preview engines are never paused or resumed here, and nothing happens before
            // onSurfaceCreated has built the view.
            if (view != null && (!isPreview())) {

                if (visible) {
                    view?.onResume()
                } else {
                    // On hide, the renderer is paused before the view's GL rendering is paused.
                    renderer?.pause()
                    view?.onPause()
                }
            }
        }

        inner class CameraeEngineView : GLSurfaceView {
            constructor(context: Context?) : super(context)


            constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)


            @Override
            override fun getHolder(): SurfaceHolder {
                return this@CameraEngine.surfaceHolder
            }
        }


    }

}
