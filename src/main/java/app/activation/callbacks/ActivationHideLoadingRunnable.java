/*
 * Dismisses the activation activity's current dialog through its tools; it is the counterpart to
 * ActivationFinishRunnable, which shows the loading indicator.
 */
package app.activation.callbacks;

import com.elvera.mbanking.view.activation.ActivasiActivity;

public final class ActivationHideLoadingRunnable implements Runnable {

    public final ActivasiActivity activity;

    public ActivationHideLoadingRunnable(ActivasiActivity ref) {
        this.activity = ref;
    }

    @Override
    public final void run() {
        activity.getTools().dismissDialog();
    }
}
