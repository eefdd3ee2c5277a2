/*
 * Runnable that, when run, shows the activity's loading indicator through its utils helper.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.VAFormActivity;

public class VAFormLoadTask implements Runnable {

    public final VAFormActivity activity;

    public VAFormLoadTask(VAFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.utils.showLoading(activity);
    }
}
