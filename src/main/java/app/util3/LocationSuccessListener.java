/*
 * Handles a successful location lookup by submitting the device-info request with the latitude and
 * longitude turned into text, together with the stored context and nik.
 */
package app.util3;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

import app.ocr.handler.OnboardingView;

public final class LocationSuccessListener implements OnSuccessListener {
    public final OnboardingView kpPresenter;
    public final Context context;
    public final String nik;

    public LocationSuccessListener(OnboardingView onboardingView, Context context, String nik) {
        this.kpPresenter = onboardingView;
        this.context = context;
        this.nik = nik;
    }

    @Override
    public final void onSuccess(Object obj) {
        OnboardingView onboardingView = this.kpPresenter;
        Context context = this.context;
        String nik = this.nik;
        Location location = (Location) obj;
        // A successful task can still deliver a null Location; String.valueOf then gets a null
        // Double, so both coordinates become the text "null", while a latitude of 1.5 becomes
        // "1.5".
        onboardingView.submitKpRequest(DeviceInfoUtils.collectDeviceInfo(context, nik, String.valueOf(location != null ? Double.valueOf(location.getLatitude()) : null), String.valueOf(location != null ? Double.valueOf(location.getLongitude()) : null)));
    }
}
