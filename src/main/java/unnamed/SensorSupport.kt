/*
 * Tells whether the device offers a gyroscope or an accelerometer; a null SensorManager makes both
 * checks return false.
 */
package unnamed

import android.hardware.Sensor
import android.hardware.SensorManager

/** 设备有哪些姿态传感器 */
class SensorSupport(private val sensorManager: SensorManager?) {
    fun hasGyroscope(): Boolean = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null

    fun hasAccelerometer(): Boolean = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null
}
