/*
 * Handles a failed location lookup by still submitting the device-info request, with the text
 * "empty" for both latitude and longitude, along with the context and nik held from construction.
 */
package app.util3;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;

import app.ocr.handler.OnboardingView;

public final class LocationFailureListener implements OnFailureListener {
    public final OnboardingView kpPresenter;
    public final Context context;
    public final String nik;

    public LocationFailureListener(OnboardingView onboardingView, Context context, String nik) {
        this.kpPresenter = onboardingView;
        this.context = context;
        this.nik = nik;
    }

    @Override
    public final void onFailure(Exception exc) {
        OnboardingView onboardingView = this.kpPresenter;
        Context context = this.context;
        String nik = this.nik;
        exc.toString();
        // The request is sent on failure too, so submission happens whether or not a location was
        // obtained.
        onboardingView.submitKpRequest(DeviceInfoUtils.collectDeviceInfo(context, nik, "empty", "empty"));
    }
}
