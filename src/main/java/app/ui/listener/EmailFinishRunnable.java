/*
 * Closes the email screen's loading dialog and then finishes the activity, in that order.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.EmailActivity;

public final class EmailFinishRunnable implements Runnable {

    public final EmailActivity activity;

    public EmailFinishRunnable(EmailActivity appContext) {
        this.activity = appContext;
    }

    @Override
    public final void run() {
        this.activity.appHelper
                .dismissDialog();
        this.activity.finish();
    }
}
