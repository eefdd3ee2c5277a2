/*
 * Shows the loading indicator over the activation success activity through its tools; it sends no
 * request and hides nothing.
 */
package app.activation.callbacks;

import com.elvera.mbanking.view.activation.ActivationSuccessActivity;

public final class ActivationSuccessRetryRunnable implements Runnable {

    public final ActivationSuccessActivity activity;

    public ActivationSuccessRetryRunnable(ActivationSuccessActivity ref) {
        this.activity = ref;
    }

    @Override
    public final void run() {
        activity.getTools().showLoading(activity);
    }
}
