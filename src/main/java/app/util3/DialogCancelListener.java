/*
 * Sends the user to the home screen when a dialog is cancelled, for example by the back key or a
 * tap outside it, and closes the current activity together with those beneath it in its task.
 */
package app.util3;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.elvera.mbanking.view.dashboard.HomeActivity;

import java.util.Objects;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final AppHelper appTools;
    public final Activity activity;

    public DialogCancelListener(AppHelper appTools, Activity activity) {
        this.appTools = appTools;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        AppHelper appTools = this.appTools;
        Activity activity = this.activity;
        // Throws NullPointerException if this listener was built with a null AppHelper.
        Objects.requireNonNull(appTools);
        // Home is started before finishAffinity, so the new screen is already launching when this
        // task's activities finish.
        activity.startActivity(new Intent(activity, HomeActivity.class));
        androidx.core.app.ActivityCompat.finishAffinity(activity);
    }
}
