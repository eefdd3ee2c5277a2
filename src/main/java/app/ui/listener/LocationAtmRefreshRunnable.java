/*
 * Reaches the ATM location activity through the response listener it holds. It then calls
 * utils.refresh with that activity passed as both arguments.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.LocationAtmActivity;

public final class LocationAtmRefreshRunnable implements Runnable {
    public final AtmLocationResponseListener host;

    public LocationAtmRefreshRunnable(AtmLocationResponseListener host) {
        this.host = host;
    }

    @Override
    public final void run() {
        LocationAtmActivity activity = this.host.activity;
        activity.utils.refresh(activity, activity);
    }
}
