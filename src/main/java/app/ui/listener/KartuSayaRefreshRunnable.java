/*
 * Posted as a Runnable to show the loading indicator on KartuSayaActivity through its utils
 * helper.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.KartuSayaActivity;

public class KartuSayaRefreshRunnable implements Runnable {
    public final KartuSayaActivity activity;

    public KartuSayaRefreshRunnable(KartuSayaActivity activity) { this.activity = activity; }
    @Override
    public void run() {
        activity.utils.showLoading(activity);
    }
}
