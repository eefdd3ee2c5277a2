/*
 * Shows the loading indicator over the activation activity through its tools;
 * ActivationHideLoadingRunnable hides it again.
 */
package app.activation.callbacks;

import com.elvera.mbanking.view.activation.ActivasiActivity;

public final class ActivationFinishRunnable implements Runnable {

    public final ActivasiActivity activity;

    public ActivationFinishRunnable(ActivasiActivity ref) {
        this.activity = ref;
    }

    @Override
    public final void run() {
        activity.getTools().showLoading(activity);
    }
}
