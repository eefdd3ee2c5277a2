/*
 * Starts the email confirmation flow on click by posting a submit runnable to the UI thread,
 * unless the activity is finishing.
 */
package app.changedata.email;

import android.view.View;

import com.elvera.mbanking.view.changePersonalData.email.EmailChangePersonalDataActivity;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class EmailSubmitClickListener implements View.OnClickListener {
    public final EmailChangePersonalDataActivity activity;

    public EmailSubmitClickListener(EmailChangePersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click creates a new holder, so the runnable always starts with an empty one.
        ObjectRef confirmationDialog = new ObjectRef<>();
        EmailSubmitRunnable submitRunnable = new EmailSubmitRunnable(confirmationDialog, activity);
        if (!activity.isFinishing()) {
            activity.runOnUiThread(submitRunnable);
        }
    }
}
