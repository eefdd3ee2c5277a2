/*
 * Closes the SplashActivity given to the constructor by calling its finish method when the view is
 * clicked.
 */
package app;

import android.view.View;

import com.elvera.mbanking.SplashActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public FinishClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
