// Stand-in for the fused location provider's LocationSettingsResponse (Google Play services cannot
// run here).
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
