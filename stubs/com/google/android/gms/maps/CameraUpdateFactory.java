// Stand-in for Google Maps' CameraUpdateFactory (Google Play services cannot run here).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) { return new CameraUpdate(latLng, null); }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) { return new CameraUpdate(latLng, zoom); }

    public static CameraUpdate zoomTo(float zoom) { return new CameraUpdate(null, zoom); }
}
