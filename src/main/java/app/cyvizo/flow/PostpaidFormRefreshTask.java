/*
 * Wraps the form activity's next-button update in a Runnable, so the state is recomputed when it
 * runs rather than when it is created.
 */
package app.cyvizo.flow;

import com.elvera.mbanking.view.cyviZo.CyviZoFormActivity;

public final class PostpaidFormRefreshTask implements Runnable {
    private final CyviZoFormActivity activity;

    public PostpaidFormRefreshTask(CyviZoFormActivity cyviZoFormActivity) {
        this.activity = cyviZoFormActivity;
    }

    @Override
    public final void run() {
        this.activity.updateNextButtonState();
    }
}
