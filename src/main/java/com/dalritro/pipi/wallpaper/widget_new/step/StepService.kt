/*
 * Started service that listens to the step counter sensor and forwards each reading to
 * StepCounter; it stays registered until destroyed and cannot be bound.
 */
package com.dalritro.pipi.wallpaper.widget_new.step

import android.app.Service
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.IBinder
import unnamed.StepCounter

/**
 * 计步服务: 监听计步传感器, 把今日步数交给 StepCounter (小组件显示步数)
 */
class StepService : Service(), SensorEventListener {

    private val sensorManager by lazy { getSystemService(SENSOR_SERVICE) as SensorManager }

    override fun onCreate() {
        super.onCreate()
        // Devices without a step counter get no listener, so no readings arrive.
        sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onSensorChanged(event: SensorEvent) {
        // The step counter reports a cumulative total since the last reboot, which is passed on
        // truncated to Int.
        StepCounter.onSensorTotal(event.values[0].toInt())
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onDestroy() {
        sensorManager.unregisterListener(this)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
