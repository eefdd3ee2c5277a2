package app.ui.listener;

import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.location.LocationRequest;
import com.elvera.mbanking.activity.LocationAtmActivity;

import java.util.Objects;

public final class LocationSettingsCallback implements m.g.a.b.n.e {
    public final LocationAtmActivity activity;

    public LocationSettingsCallback(LocationAtmActivity act) {
        this.activity = act;
    }

    @Override
    public final void onComplete(m.g.a.b.n.j_2 task) {
        LocationAtmActivity act = this.activity;
        Objects.requireNonNull(act);
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("checkGPS: ");
            // task.m either returns or throws m.g.a.b.e.l.b, and the catch below handles that
            // throw.
            sb.append(task.m(m.g.a.b.e.l.b.class));
            m.g.a.b.j.b googleMap = act.googleMap;
            // The map call is skipped while googleMap is still null.
            if (googleMap != null) {
                googleMap.c(true);
            }
            m.g.a.b.i.a locationClient = act.locationClient;
            LocationRequest locationRequest = act.locationRequest;
            m.g.a.b.i.c locationCallback = act.locationCallback;
            ((m.g.a.b.h.e.k_2) locationClient).e(locationRequest, locationCallback, null);
        } catch (m.g.a.b.e.l.b e) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("checkGPS: ");
            sb2.append(e);
            // Status 6: resolution required, ask the user to change the location settings
            if (e.n.o == 6) {
                try {
                    PendingIntent pendingIntent = ((m.g.a.b.e.l.i) e).n.q;
                    if (pendingIntent != null) {
                        Objects.requireNonNull(pendingIntent, "null reference");
                        // Request code 200 is delivered back to the activity's onActivityResult
                        // with the user's choice.
                        act.startIntentSenderForResult(pendingIntent.getIntentSender(), 200, null, 0, 0, 0);
                    }
                } catch (IntentSender.SendIntentException e2) {
                    // A failure to launch the resolution is rethrown unchecked. Status codes other
                    // than 6 are ignored.
                    throw new RuntimeException(e2);
                }
            }
        }
    }
}
