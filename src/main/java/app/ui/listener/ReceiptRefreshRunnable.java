/*
 * When run, asks the receipt activity's helper to show its loading indicator on that activity.
 * Nothing else happens.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.ReceiptActivity;

public class ReceiptRefreshRunnable implements Runnable {
    public final ReceiptActivity activity;

    @Override
    public void run() {
        this.activity.helper.showLoading(this.activity);
    }

    public ReceiptRefreshRunnable(ReceiptActivity act) {
        this.activity = act;
    }
}
