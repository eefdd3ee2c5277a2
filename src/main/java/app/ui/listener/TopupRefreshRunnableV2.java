package app.ui.listener;

import com.elvera.mbanking.activity.TopupKonfirmasiV2;

/**
 * Shows the activity's loading indicator; has the same effect as TopupRefreshRunnable.
 */
public final class TopupRefreshRunnableV2 implements Runnable {
    public final TopupKonfirmasiV2 activity;

    public TopupRefreshRunnableV2(TopupKonfirmasiV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.apiHelper.showLoading(activity);
    }
}
