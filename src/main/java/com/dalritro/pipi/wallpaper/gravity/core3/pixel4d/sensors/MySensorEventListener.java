/*
 * Base class for the orientation listeners. Subclasses fill the sensors list, and register
 * attaches this listener at game rate to every non-null entry. Readers get copies of a 4×4
 * rotation matrix guarded by lock. unregister detaches this listener from all sensors in one call.
 */
package com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 4D 壁纸的姿态传感器监听：子类注册自己的传感器并更新旋转矩阵。
 * 陀螺仪给出每次采样的增量旋转，加速度计给出当前倾斜。
 */
public abstract class MySensorEventListener implements SensorEventListener {

    public enum TYPE {
        GYRO,
        ACCELEROMETER
    }

    protected final SensorManager sensorManager;
    protected final Context context;
    protected final TYPE type;
    protected final List<Sensor> sensors = new ArrayList<>();
    protected final float[] quaternion = new float[]{0f, 0f, 0f, 1f};
    protected float[] rotationMatrix = new float[16];
    protected final Object lock = new Object();

    public MySensorEventListener(SensorManager sensorManager, Context context, TYPE type) {
        this.sensorManager = sensorManager;
        this.context = context;
        this.type = type;
        // Starts as the identity matrix, so before any sensor event readers get no rotation.
        android.opengl.Matrix.setIdentityM(rotationMatrix, 0);
    }

    public TYPE getType() {
        return type;
    }

    public void register() {
        for (Sensor sensor : sensors) {
            if (sensor != null) {
                // Null entries are skipped rather than registered.
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    public void unregister() {
        sensorManager.unregisterListener(this);
    }

    public float[] getRotationMatrix() {
        synchronized (lock) {
            // Returns a copy made under the lock, so a reader's array never changes afterwards.
            // Subclasses must write rotationMatrix under the same lock for the copy to be
            // consistent.
            return rotationMatrix.clone();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
