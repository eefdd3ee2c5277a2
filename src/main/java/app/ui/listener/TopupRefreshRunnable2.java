/*
 * Runnable that shows the top-up form's loader through its preferenceHelper and does nothing else.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.TopupFormActivity;

public final class TopupRefreshRunnable2 implements Runnable {
    public final TopupFormActivity activity;

    public TopupRefreshRunnable2(TopupFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.preferenceHelper.showLoader(this.activity);
    }
}
