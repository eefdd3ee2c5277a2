/*
 * Shows the loading dialog on the event detail screen through its helper whenever this runnable is
 * run.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.EventDetailActivity;

public final class EventDetailRefreshRunnable implements Runnable {

    public final EventDetailActivity activity;

    public EventDetailRefreshRunnable(EventDetailActivity appContext) {
        this.activity = appContext;
    }

    @Override
    public final void run() {
        this.activity.appHelper
                .showLoading(this.activity);
    }
}
