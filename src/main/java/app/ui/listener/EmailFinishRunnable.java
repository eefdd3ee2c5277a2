package app.ui.listener;

import com.elvera.mbanking.activity.EmailActivity.EmailActivityHandler;

/**
 * Closes the loading dialog, then finishes the email activity held by the handler.
 */
public final class EmailFinishRunnable implements Runnable {

    public final EmailActivityHandler wrapper;

    public EmailFinishRunnable(EmailActivityHandler appContext) {
        this.wrapper = appContext;
    }

    @Override
    public final void run() {
        this.wrapper.activity.appHelper
                .dismissDialog();
        this.wrapper.activity.finish();
    }
}
