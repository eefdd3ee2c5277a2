/*
 * Screen base that ties a session timeout to user activity. On creation it becomes the
 * application's top activity and restarts the session timer; each user interaction restarts it
 * again, and destruction cancels the application's timer and releases the helper. The resumed flag
 * tells SessionTimeoutTask whether a login redirect may happen now.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.os.Bundle;

import com.elvera.mbanking.utils.BaseLangguage;

import java.util.Timer;

import app.callback.Marker;

public class TimeoutActivity extends BaseShakeActivity implements Marker {
    public boolean resumed = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseLangguage) getApplicationContext()).topActivity = this;
        ((BaseLangguage) getApplicationContext()).resetSessionTimer();
    }

    @Override
    public void onDestroy() {
        BaseLangguage application = ((BaseLangguage)getApplicationContext());
        Timer timer =  application.sessionTimer;
        timer.cancel();
        timer.purge();

        preferenceHelper.release();
        super.onDestroy();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        ((BaseLangguage)getApplicationContext()).resetSessionTimer();
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause and set after super.onResume, so the flag is true only
        // after resume has completed and before pause begins.
        resumed = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }
}
