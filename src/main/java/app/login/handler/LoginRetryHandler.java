/*
 * Retries the deposito load when it fails with an authorization error. It builds a fresh version
 * check from decrypted preferences and sends it. On success, ProfileSaveHandler stores the new
 * session key and calls loadDeposito again with the same LoginRequest. Failures of that retry go
 * to LoginErrorHandler. The subscription is added to the presenter's disposable, so it is cleared
 * together with the presenter's other subscriptions.
 */
package app.login.handler;

import android.os.Build;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import app.version.model.CheckVersionRequest;
import app.version.model.LoginRequest;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

/**
 * Error callback for the deposito load. A 401 or 403 reruns the version check; any other error,
 * including status 0 (no connection) and other throwables, reaches the view as NO_TYPE.
 */
public final class LoginRetryHandler implements io.reactivex.functions.Consumer {

    public final DepositoPresenterImpl presenter;
    /**
     * Original request, kept so that the deposito load can be repeated unchanged after the version
     * check.
     */
    public final LoginRequest loginRequest;

    public LoginRetryHandler(DepositoPresenterImpl depositoPresenterImpl, LoginRequest loginRequest) {
        this.presenter = depositoPresenterImpl;
        this.loginRequest = loginRequest;
    }

    @Override
    public final void accept(Object obj) throws JSONException {
        DepositoPresenterImpl presenterImpl = this.presenter;
        LoginRequest loginRequest = this.loginRequest;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(presenterImpl, "this$0");
        Intrinsics.checkNotNullParameter(loginRequest, "$request");
        // getErrorCode is read only after this type check, because a plain Throwable carries no
        // HTTP status.
        if (th instanceof com.androidnetworking.error.ANError) {
            int statusCode = ((com.androidnetworking.error.ANError) th).getErrorCode();
            if (statusCode != 0) {
                if (statusCode == 401 || statusCode == 403) {
                    // The request combines the stored firebase_token and 6d24 preferences with the
                    // OS release, for example "android 13" on an Android 13 device.
                    CheckVersionRequest checkVersionRequest = new CheckVersionRequest(presenterImpl.realmHelper.getDecryptedPref("firebase_token"), "android " + Build.VERSION.RELEASE, "2.6.8", presenterImpl.realmHelper.getDecryptedPref("6d24"));
                    Intrinsics.checkNotNullParameter(checkVersionRequest, "request");
                    Intrinsics.checkNotNullParameter(loginRequest, "loginRequest");
                    // Results are observed on mainSchedulers, so the handlers reach the view on
                    // that scheduler. The last two arguments are an empty completion action and an
                    // empty subscribe consumer. Returning here stops the original error from also
                    // reaching the view.
                    presenterImpl.disposable.add(presenterImpl.repository.submitPayment(checkVersionRequest).observeOn(presenterImpl.mainSchedulers).subscribe(new ProfileSaveHandler(presenterImpl, loginRequest), new LoginErrorHandler(presenterImpl), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()));
                    return;
                }
            }
        }
        ResponseListener responseListener = presenterImpl.view;
        responseListener.onError(th, RequestStatus.NO_TYPE);
    }
}
