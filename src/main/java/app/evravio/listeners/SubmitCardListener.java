/*
 * Click handler that starts the submit confirmation by posting a ConfirmationDialogTask to the UI
 * thread, unless the activity is already finishing.
 */
package app.evravio.listeners;

import android.view.View;

import com.elvera.mbanking.view.evraVio.EvraVioV2Activity;

import kotlin.jvm.internal.Ref;

public final class SubmitCardListener implements View.OnClickListener {
    public final EvraVioV2Activity activity;

    public SubmitCardListener(EvraVioV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EvraVioV2Activity activity = this.activity;
        // A new ref on every click means each task starts with no dialog held and builds a fresh
        // one.
        Ref.ObjectRef confirmationDialog = new Ref.ObjectRef<>();
        ConfirmationDialogTask task = new ConfirmationDialogTask(confirmationDialog, activity);
        if (!activity.isFinishing()) {
            // runOnUiThread runs the task at once when called on the UI thread, as a click handler
            // is.
            activity.runOnUiThread(task);
        }
    }
}
