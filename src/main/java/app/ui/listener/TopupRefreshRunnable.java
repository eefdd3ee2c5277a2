/*
 * Runnable that shows the loading dialog through the TopupKonfirmasi activity's apiHelper; its run
 * body matches TopupRefreshRunnableV2.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.TopupKonfirmasi;

public final class TopupRefreshRunnable implements Runnable {
    public final TopupKonfirmasi activity;

    public TopupRefreshRunnable(TopupKonfirmasi activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.apiHelper.showLoading(activity);
    }
}
