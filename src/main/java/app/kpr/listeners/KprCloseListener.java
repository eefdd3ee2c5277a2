/*
 * Click handler that closes the KPR screen by finishing its activity.
 */
package app.kpr.listeners;

import android.app.Activity;
import android.view.View;

import com.elvera.mbanking.view.kpr.KPRActivity;

public final class KprCloseListener implements View.OnClickListener {
    public final KPRActivity activity;

    public KprCloseListener(KPRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = this.activity;
        activity.finish();
    }
}
