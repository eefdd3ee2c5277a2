/*
 * Runnable that shows the loading indicator through CreatePINCCActivity's commonUtils helper,
 * passing the activity as the context.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.CreatePINCCActivity;

public final class CreatePinRefreshRunnable implements Runnable {
    public final CreatePINCCActivity activity;

    public CreatePinRefreshRunnable(CreatePINCCActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.commonUtils.showLoading(activity);
    }
}
