/*
 * Runnable that shows the loading dialog through the TopupKonfirmasi activity's apiHelper; its run
 * body matches TopupRefreshRunnable.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.TopupKonfirmasi;

public final class TopupRefreshRunnableV2 implements Runnable {
    public final TopupKonfirmasi activity;

    public TopupRefreshRunnableV2(TopupKonfirmasi activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.apiHelper.showLoading(activity);
    }
}
