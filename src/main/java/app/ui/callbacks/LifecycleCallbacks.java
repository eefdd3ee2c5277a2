package app.ui.callbacks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.elvera.mbanking.utils.BaseLangguage;

/**
 * Keeps {@link BaseLangguage#topActivity} on the screen the user sees: when a session-timeout
 * screen comes back to the front (for example after the one above it finished and cancelled the
 * timer in its onDestroy), it becomes the top activity and the session timer starts again.
 */
public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final BaseLangguage application;

    public LifecycleCallbacks(BaseLangguage application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof TimeoutActivity) {
            application.topActivity = (TimeoutActivity) activity;
            application.resetSessionTimer();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
