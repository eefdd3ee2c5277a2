/*
 * Callback for a Play Services task that yields a string token; the token is saved through the
 * application's repository only when the task succeeded and its result is not null.
 */
package app.ui.callbacks;

import com.elvera.mbanking.utils.BaseLangguage;

import app.transfer.TransferOption;

/**
 * Stores the token of a successful task as the "firebase_token" entry of {@link BaseLangguage}.
 */
public final class FirebaseTokenListener implements com.google.android.gms.tasks.OnCompleteListener {
    public final BaseLangguage app;

    public FirebaseTokenListener(BaseLangguage app) {
        this.app = app;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        boolean success = task.isSuccessful();
        // Checking isSuccessful first matters because getResult on a failed task throws instead of
        // returning null.
        if (success && task.getResult() != null) {
            String token = (String) task.getResult();
            TransferOption prefs = new TransferOption("firebase_token", token);
            app.repository.savePref(prefs);
        }
    }
}
