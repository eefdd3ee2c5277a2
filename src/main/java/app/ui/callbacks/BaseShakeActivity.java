package app.ui.callbacks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.elvera.mbanking.activity.LoggerActivity;

import app.util3.AppHelper;
import app.util3.GlobalPrefs;

/**
 * Base activity for the app's screens.
 *
 * It locks the orientation to portrait, applies the saved language to the base context and
 * routes back presses to {@link #onBackPressCallback()}. Opening the log screen on shake is
 * switched off by {@link #isShakeLogEnable()}.
 *
 * @see [ShakeDetector]
 */
public class BaseShakeActivity extends androidx.appcompat.app.AppCompatActivity {
    public AppHelper preferenceHelper;
    public GlobalPrefs sessionManager;
    public String deviceId;
    private ShakeDetector shakeDetector;

    private void startLoggerActivity() {
        Intent intent = new Intent(this, LoggerActivity.class);
        startActivity(intent);
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.preferenceHelper = new AppHelper();
        this.sessionManager = GlobalPrefs.getInstance();
        this.deviceId = m.g.a.c.b.b.e0(this);
        if (this.isShakeLogEnable()){
            ShakeDetector detector = this.shakeDetector = new ShakeDetector(this);
            ShakeDetectedListener listener = new ShakeDetectedListener(this);
            detector.onShakeListener = listener;
        }

        getOnBackPressedDispatcher().b(new l.a.j_2(true) {
            @Override
            public void a() {
                onBackPressCallback();
            }
        });

    }

    @Override
    public void onPause() {
        if (this.isShakeLogEnable()){
            ShakeDetector detector = this.shakeDetector;
            SensorManager sensorManager = detector.sensorManager;
            if (sensorManager != null) {
                sensorManager.unregisterListener(detector.sensorListener);
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (this.isShakeLogEnable()){
            ShakeDetector detector = this.shakeDetector;
            SensorManager sensorManager = detector.sensorManager;
            if (sensorManager != null) {
                sensorManager.registerListener(detector.sensorListener,
                        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                        SensorManager.SENSOR_DELAY_NORMAL);
            }
        }

        super.onResume();
    }

    private Boolean isShakeLogEnable() {
        return false;
    }

    @Override
    public void attachBaseContext(Context newBase) {

        Context context = m.g.a.c.b.b.j1(newBase);
        super.attachBaseContext(context);
    }


    public void onBackPressCallback(){
        this.finish();
    }

}
