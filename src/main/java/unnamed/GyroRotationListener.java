package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.sensors.MySensorEventListener;

public class GyroRotationListener extends MySensorEventListener {
    private long lastTimestamp;

    public GyroRotationListener(SensorManager sensorManager, Context context) {
        super(sensorManager, context, TYPE.GYRO);

        new DefaultConfig();
        new DefaultConfig();

        sensors.add(sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE));
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (lastTimestamp != 0) {
            // 时间戳为纳秒，乘以1.0E-9换算成秒
            float dT = (sensorEvent.timestamp - lastTimestamp) * 1.0E-9f;

            // Angular speed around each axis from sensorEvent.values
            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];
            float z = sensorEvent.values[2];

            // Calculate the angular speed of the sample
            float omegaMagnitude = (float) Math.sqrt(x * x + y * y + z * z);
            if (omegaMagnitude > 0.1) {
                // Normalize the rotation axis
                x /= omegaMagnitude;
                y /= omegaMagnitude;
                z /= omegaMagnitude;
            }
            // Integrate around this axis with the angular speed by the timestep
            // in order to get a delta rotation from this sample over the timestep
            // We will convert this axis-angle representation of the delta rotation
            // into a quaternion before turning it into the rotation matrix.
            // half of the rotation angle
            double thetaOverTwo = omegaMagnitude * dT / 2.0f;
            // 虚数项
            float sinThetaOverTwo = (float) Math.sin(thetaOverTwo);
            //实数项  增量四元数
            float cosThetaOverTwo = (float) Math.cos(thetaOverTwo);

            quaternion[0] = sinThetaOverTwo * x;
            quaternion[1] = sinThetaOverTwo * y;
            quaternion[2] = sinThetaOverTwo * z;
            quaternion[3] = cosThetaOverTwo;
        }
        lastTimestamp = sensorEvent.timestamp;

        rotationMatrix = new float[16];
        synchronized (lock) {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, quaternion);
        }
    }
}
