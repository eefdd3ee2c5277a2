// Stand-in for the fused location provider's FusedLocationProviderClient (Google Play services
// cannot run here): locations come from android.location.LocationManager (GPS and network
// providers); the last location is the newest last known fix of those providers.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@SuppressLint("MissingPermission")
public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private final Map<LocationCallback, LocationListener> listeners = new ConcurrentHashMap<>();

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        try {
            Location best = null;
            for (String provider : PROVIDERS) {
                Location l = manager().getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
            return Tasks.forResult(best);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /** Updates go to the callback on the looper (main looper when null), starting with the last known fix. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Looper target = looper != null ? looper : Looper.getMainLooper();
        Handler handler = new Handler(target);
        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        try {
            removeLocationUpdates(callback);
            listeners.put(callback, listener);
            for (String provider : PROVIDERS) {
                if (manager().isProviderEnabled(provider)) {
                    manager().requestLocationUpdates(provider, request.getIntervalMillis(), 0f, listener, target);
                }
            }
            Location last = getLastLocation().getResult();
            if (last != null) handler.post(() -> {
                if (listeners.get(callback) == listener) listener.onLocationChanged(last);
            });
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            listeners.remove(callback);
            return Tasks.forException(e);
        }
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) manager().removeUpdates(listener);
        return Tasks.forResult(null);
    }
}
