/*
 * Hosts a Renderer4D on an OpenGL ES 2.0 surface and drives it with a java.util.Timer that calls
 * requestRender at a fixed period, since the view only draws on request. Rendering starts only
 * when startRendering is called through the RenderHost interface. Pause, detach, hiding, resizing
 * and surface destruction all stop the timer, and onResume does not restart it. At construction a
 * motion-sensor listener is registered and handed to the renderer. releaseSurface tears the
 * renderer down using the holder saved at surface creation.
 */
package com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.preview;

import android.content.Context;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.objects.ThemesListObject;
import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.sensors.MySensorEventListener;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.FrameTiming;
import unnamed.GyroRotationListener;
import unnamed.AccelerometerListener;
import unnamed.RenderConfig;
import unnamed.Renderer4D;
import unnamed.SensorSupport;
import unnamed.StringCrypto;

public class GLSurfaceView4D extends GLSurfaceView implements Renderer4D.RenderHost {

    private final Renderer4D renderer;
    private Timer renderTimer;
    private SurfaceHolder surfaceHolder;

    private MySensorEventListener sensorListener = null;

    public GLSurfaceView4D(Context context, ThemesListObject item, RenderConfig.Options options) {
        super(context);
        // Must precede setRenderer, because GLSurfaceView uses the client version when setRenderer
        // starts its GL thread.
        setEGLContextClientVersion(2);
        renderer = new Renderer4D(context, options);
        // Gives the renderer this view as its host, so it can call startRendering.
        renderer.attachView(this);
        setRenderer(renderer);
        // render only on request; frames are driven by the render timer
        setRenderMode(0);
        // Runs after setRenderer, when the renderer already exists to receive the listener.
        initSensorListener();
    }

    // Replaces any current sensor listener, preferring the gyroscope and falling back to the accelerometer
    private void initSensorListener() {
        if (sensorListener != null) {
            // If unregister throws, the old listener stays in the field and is only replaced when
            // a gyroscope or accelerometer exists.
            try {
                sensorListener.unregister();
                sensorListener = null;
            } catch (Exception e) {
            }
        }

        try {
            if (renderer != null)
                renderer.setSensorListener(null);
        } catch (Exception e) {
        }

        SensorSupport sensorSupport = new SensorSupport((SensorManager) getContext().getSystemService(StringCrypto.decode("")));
        // The gyroscope wins when both sensors exist. With neither, no listener is registered and
        // the renderer keeps null.
        if (sensorSupport.hasGyroscope()) {
            sensorListener = new GyroRotationListener((SensorManager) getContext().getSystemService(StringCrypto.decode("")), getContext());
            if (sensorListener != null && renderer != null) {
                // If register throws, setSensorListener is skipped, so the renderer keeps null
                // while sensorListener still points at the new, unregistered object.
                try {
                    sensorListener.register();
                    renderer.setSensorListener(sensorListener);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        } else if (sensorSupport.hasAccelerometer()){
            sensorListener = new AccelerometerListener((SensorManager) getContext().getSystemService(StringCrypto.decode("")), getContext());
            if (sensorListener != null && renderer != null){
                try {
                    sensorListener.register();
                    renderer.setSensorListener(sensorListener);
                } catch (Exception e){
                    e.getMessage();
                }
            }
        }
    }

    // A status of 1 only stops the timer; any other value restarts periodic rendering
    private void updateRenderTimer(int requestStatus) {
        if (renderTimer != null) {
            // A cancelled Timer cannot schedule again, so each restart makes a new one. Cancelling
            // first also keeps two timers from requesting frames at once.
            renderTimer.cancel();
            renderTimer = null;
        }
        if (requestStatus == 1) {
            return;
        }
        renderTimer = new Timer();
        // The first request fires at once, then every getFrameCost() milliseconds. Timer rejects a
        // period that is not positive with IllegalArgumentException. requestRender is called here
        // from the timer's own thread.
        renderTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                requestRender();
            }
        }, 0, FrameTiming.DEFAULT.getFrameCost());
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops frame requests before the superclass shuts down the GL thread.
        updateRenderTimer(1);
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void onPause() {
        // The timer is stopped before the superclass pauses the GL thread. Resuming does not
        // restart it, so startRendering must be called again.
        updateRenderTimer(1);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowVisibilityChanged(int i) {
        // stop rendering when invisible or gone
        if (i == 4 || i == 8) {
            updateRenderTimer(1);
        }
        super.onWindowVisibilityChanged(i);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder2, int i, int i2, int i3) {
        // Resizing stops frame requests; they restart only through startRendering.
        updateRenderTimer(1);
        super.surfaceChanged(surfaceHolder2, i, i2, i3);
        String s = StringCrypto.decode("") + i2 + StringCrypto.decode("") + i3;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder2) {
        super.surfaceCreated(surfaceHolder2);
        // Saved for releaseSurface.
        surfaceHolder = surfaceHolder2;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder2) {
        // Stopping frames first keeps the timer from requesting renders while the renderer is
        // being released.
        updateRenderTimer(1);
        if (renderer != null) {
            renderer.release();
        }
        super.surfaceDestroyed(surfaceHolder2);
    }

    @Override
    public void startRendering() {
        updateRenderTimer(0);
    }

    public void releaseSurface(){
        // Passes the holder saved in surfaceCreated, which is null if no surface was created yet.
        // This path also stops the timer and releases the renderer.
        surfaceDestroyed(surfaceHolder);
    }
}
