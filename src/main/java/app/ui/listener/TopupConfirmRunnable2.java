/*
 * Shows TopupKonfirmasi's loading dialog through utils.showLoading when run, so it can be posted
 * to the UI thread.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.TopupKonfirmasi;

public class TopupConfirmRunnable2 implements Runnable {

    public final TopupKonfirmasi activity;

    public TopupConfirmRunnable2(TopupKonfirmasi activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.utils.showLoading(activity);
    }
}
