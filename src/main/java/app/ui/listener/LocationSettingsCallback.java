/*
 * Handles the result of a location settings check for the ATM location activity. When the settings
 * are satisfied, it enables the map's my-location layer if a map exists and starts location
 * updates with the activity's client, request and callback. When the check fails with the
 * resolution-required status, it launches the resolution so the user can change the settings. Any
 * other failure ends in the catch with nothing done.
 */
package app.ui.listener;

import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.elvera.mbanking.activity.LocationAtmActivity;

import java.util.Objects;

public final class LocationSettingsCallback implements OnCompleteListener<LocationSettingsResponse> {
    public final LocationAtmActivity activity;

    public LocationSettingsCallback(LocationAtmActivity act) {
        this.activity = act;
    }

    @Override
    public final void onComplete(Task<LocationSettingsResponse> task) {
        LocationAtmActivity act = this.activity;
        Objects.requireNonNull(act);
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("checkGPS: ");
            // getResult either returns or throws ApiException, and the catch below handles that
            // throw.
            sb.append(task.getResult(ApiException.class));
            // googleMap may still be null when the check returns; location updates are requested
            // in either case.
            GoogleMap googleMap = act.googleMap;
            if (googleMap != null) {
                googleMap.setMyLocationEnabled(true);
            }
            FusedLocationProviderClient locationClient = act.locationClient;
            LocationRequest locationRequest = act.locationRequest;
            LocationCallback locationCallback = act.locationCallback;
            // A null looper makes the client deliver callbacks on the calling thread's looper.
            locationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        } catch (ApiException e) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("checkGPS: ");
            sb2.append(e);
            // Status 6: resolution required, ask the user to change the location settings
            if (e.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    PendingIntent pendingIntent = ((ResolvableApiException) e).getResolution();
                    if (pendingIntent != null) {
                        Objects.requireNonNull(pendingIntent, "null reference");
                        // The user's answer comes back to the activity's result handling under
                        // request code 200. No fill-in intent or flag changes are passed.
                        act.startIntentSenderForResult(pendingIntent.getIntentSender(), 200, null, 0, 0, 0);
                    }
                } catch (IntentSender.SendIntentException e2) {
                    // A failure to send the resolution intent propagates as a RuntimeException
                    // instead of being swallowed.
                    throw new RuntimeException(e2);
                }
            }
        }
    }
}
