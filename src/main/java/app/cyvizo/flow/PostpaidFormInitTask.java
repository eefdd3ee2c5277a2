/*
 * Starts the form's first data load by showing the loading indicator, recomputing the next-button
 * state and then asking the presenter to load accounts.
 */
package app.cyvizo.flow;

import com.elvera.mbanking.view.cyviZo.CyviZoFormActivity;

public final class PostpaidFormInitTask implements Runnable {
    private final CyviZoFormActivity activity;

    public PostpaidFormInitTask(CyviZoFormActivity cyviZoFormActivity) {
        this.activity = cyviZoFormActivity;
    }

    @Override
    public final void run() {
        CyviZoFormActivity activity = this.activity;
        activity.getTools().showLoading(activity);
        activity.updateNextButtonState();
        // PostpaidFormReloadTask is one runnable in this package that hides the indicator again.
        activity.getCyviZoPresenter().loadAccounts();
    }
}
