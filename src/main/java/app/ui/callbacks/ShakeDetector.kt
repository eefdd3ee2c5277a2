/*
 * Watches the accelerometer and opens LoggerActivity when the device is shaken hard. The listener
 * is registered in init as soon as an instance is built. sensorManager and sensorListener are
 * public, so callers can unregister it. Shakes are throttled to at most one per second.
 */
package app.ui.callbacks

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.SystemClock
import com.elvera.mbanking.activity.LoggerActivity
import kotlin.math.sqrt

class ShakeDetector(mContext: Context) {

    @JvmField var sensorManager: SensorManager? = null
    /**
     * Smoothed change in acceleration magnitude; it starts at 10.
     */
    private var acceleration = 0f
    private var currentAcceleration = 0f
    private var lastAcceleration = 0f
    private var lastShakeTime: Long = 0

    var listener: OnShakeListener? = null

    @JvmField val sensorListener: SensorEventListener = object : SensorEventListener {

        override fun onSensorChanged(se: SensorEvent) {
            val x = se.values[0]
            val y = se.values[1]
            val z = se.values[2]

            lastAcceleration = currentAcceleration
            currentAcceleration = sqrt((x * x + y * y + z * z).toDouble()).toFloat()
            val delta: Float = currentAcceleration - lastAcceleration
            // Each event keeps 90% of the previous value and adds the latest magnitude change. At
            // rest, the starting 10 decays to 9, then 8.1. A jump in magnitude from 9.81 to 35
            // adds about 25.2, which crosses the threshold of 20.
            acceleration = acceleration * 0.9f + delta

            if (acceleration > 20) {
                val now: Long = SystemClock.elapsedRealtime()
                // Shakes within 1000 ms of the last accepted one are ignored.
                if (now - lastShakeTime < 1000) {
                    return
                }
                lastShakeTime = SystemClock.elapsedRealtime()



                if (listener != null) {
                    // Requires a ShakeDetectedListener, which supplies the activity; any other
                    // OnShakeListener makes the cast throw.
                    val it = listener as ShakeDetectedListener
                    it.activity.startActivity(Intent(it.activity,LoggerActivity::class.java))

                }
                this@ShakeDetector::class.java.simpleName
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    init {
        sensorManager = mContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager

        //pasang listener
        sensorManager?.registerListener(sensorListener,
                sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL)

        // Both magnitudes start at standard gravity, so a first reading near rest gives a delta
        // close to zero.
        acceleration = 10f
        currentAcceleration = SensorManager.GRAVITY_EARTH
        lastAcceleration = SensorManager.GRAVITY_EARTH
    }

    /**
     * Marker interface with no methods; onSensorChanged casts it to ShakeDetectedListener.
     */
    interface OnShakeListener

}
