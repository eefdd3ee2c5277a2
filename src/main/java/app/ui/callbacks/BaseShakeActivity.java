/*
 * Common base for screens: each instance is held in portrait, gets its base context rebuilt in the
 * saved language, and creates the app helper and takes the session prefs singleton in onCreate.
 * Back presses go through the dispatcher to onBackPressCallback, which finishes by default and is
 * the hook subclasses override. The shake detector wiring in onCreate, onPause and onResume runs
 * only when isShakeLogEnable is true.
 */
package app.ui.callbacks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.elvera.mbanking.activity.LoggerActivity;

import app.util3.AppHelper;
import app.util3.GlobalPrefs;
import app.util2.AppUtilsKt;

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
        // Despite its name, deviceId receives the value of getSavedLanguage.
        this.deviceId = AppUtilsKt.getSavedLanguage(this);
        // The detector exists only when this check passes; onPause and onResume repeat the same
        // check, so they never touch a null detector.
        if (this.isShakeLogEnable()){
            ShakeDetector detector = this.shakeDetector = new ShakeDetector(this);
            ShakeDetectedListener listener = new ShakeDetectedListener(this);
            detector.setListener(listener);
        }

        // Registered with enabled set to true, so every back press reaches onBackPressCallback
        // instead of the default handling.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressCallback();
            }
        });

    }

    @Override
    public void onPause() {
        // Unregistering on pause and registering again on resume keeps the accelerometer listener
        // active only while the screen is in front.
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
        // Always false, so no ShakeDetector is ever created and all shake branches are skipped.
        return false;
    }

    @Override
    public void attachBaseContext(Context newBase) {

        // The language has to be applied before super.attachBaseContext so that resources loaded
        // later resolve in the saved language.
        Context context = AppUtilsKt.applySavedLanguage(newBase);
        super.attachBaseContext(context);
    }


    /**
     * Default back behaviour closes the screen; subclasses override this to change it.
     */
    public void onBackPressCallback(){
        this.finish();
    }

    /** The screen's dialog and loading helper; Kotlin screens call it {@code tools}. */
    public AppHelper getTools() {
        return this.preferenceHelper;
    }

}
