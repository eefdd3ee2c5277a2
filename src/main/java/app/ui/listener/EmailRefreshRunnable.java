/*
 * Shows the email screen's loading dialog through its helper when run, typically before a request.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.EmailActivity;

public final class EmailRefreshRunnable implements Runnable {

    public final EmailActivity activity;

    public EmailRefreshRunnable(EmailActivity appContext) {
        this.activity = appContext;
    }

    @Override
    public final void run() {
        this.activity.appHelper
                .showLoading(this.activity);
    }
}
