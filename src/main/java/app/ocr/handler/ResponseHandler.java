/*
 * Takes a LicenseResponse for DocumentPresenter. Success with non-null LicenseData calls
 * view.onReceived and returns. Any other outcome, failure or success without data, passes the
 * response to view.onDataLoaded.
 */
package app.ocr.handler;

import api.model.LicenseData;
import api.model.LicenseResponse;
import app.onboarding.OnboardingCallback;
import io.reactivex.functions.Consumer;
import kotlin.Unit;

public final class ResponseHandler implements Consumer {
    public final DocumentPresenter outer;

    @Override
    public final void accept(Object obj) {
        DocumentPresenter outer = this.outer;
        LicenseResponse response = (LicenseResponse) obj;
        if (response.isSuccess()) {
            LicenseData data = response.getResults();
            Unit handled;
            if (data != null) {
                outer.view.onReceived(data);
                // The Unit marker records that onReceived ran. Only a non-null marker skips the
                // fallback call below.
                handled = Unit.INSTANCE;
            } else {
                handled = null;
            }
            if (handled != null) {
                return;
            }
        }
        // a failed response or one without data ends up here
        OnboardingCallback view = outer.view;
        view.onDataLoaded(response);
    }

    public ResponseHandler(DocumentPresenter outer) {
        this.outer = outer;
    }
}
