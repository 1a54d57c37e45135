/*
 * Turns each accelerometer reading into a rotation matrix for the rotationMatrix field of
 * MySensorEventListener. A new array is built, then swapped in under the base class lock, so a
 * reader holding the previous matrix is unaffected.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.opengl.Matrix;

import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.sensors.MySensorEventListener;

/**
 * 没有陀螺仪时用加速度计：由重力方向算出手机的前后、左右倾斜
 */
public class AccelerometerListener extends MySensorEventListener {

    public AccelerometerListener(SensorManager sensorManager, Context context) {
        super(sensorManager, context, TYPE.ACCELEROMETER);
        sensors.add(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        float x = sensorEvent.values[0];
        float y = sensorEvent.values[1];
        float z = sensorEvent.values[2];
        // Pitch is y against z and roll is x against z; lying flat at (0, 0, 9.8) gives 0 and 0,
        // and standing on its bottom edge at (0, 9.8, 0) gives pitch 90.
        float pitch = (float) Math.toDegrees(Math.atan2(y, z));
        float roll = (float) Math.toDegrees(Math.atan2(x, z));
        float[] matrix = new float[16];
        Matrix.setRotateEulerM(matrix, 0, pitch, roll, 0f);
        synchronized (lock) {
            rotationMatrix = matrix;
        }
    }
}
