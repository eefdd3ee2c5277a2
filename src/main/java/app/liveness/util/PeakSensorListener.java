/*
 * Registers itself for accelerometer updates when constructed and keeps the largest Y-axis reading
 * seen so far in peakY.
 */
package app.liveness.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class PeakSensorListener implements SensorEventListener {

    public SensorManager sensorManager;
    public Sensor accelerometer;
    public float peakY;

    public PeakSensorListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        // A device with no accelerometer gets no registration, so peakY stays at its initial 0.
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            System.currentTimeMillis();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float y = event.values[1];

        // Because peakY starts at 0, it records only positive Y values; if every reading is
        // negative, it stays at 0.
        if (y > peakY) {
            peakY = y;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }
}
