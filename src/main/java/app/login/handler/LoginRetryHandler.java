package app.login.handler;

import android.os.Build;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import app.version.model.CheckVersionRequest;
import app.version.model.LoginRequest;

import d.z.c.j_2;

import org.json.JSONException;

/**
 * Error callback for the deposito load. Only an m.c.c.a error with a non-zero status is acted on.
 */
public final class LoginRetryHandler implements p.c.p.e {

    public final DepositoPresenterImpl presenter;
    public final LoginRequest loginRequest;

    public LoginRetryHandler(DepositoPresenterImpl depositoPresenterImpl, LoginRequest loginRequest) {
        this.presenter = depositoPresenterImpl;
        this.loginRequest = loginRequest;
    }

    @Override
    public final void f(Object obj) throws JSONException {
        DepositoPresenterImpl presenterImpl = this.presenter;
        LoginRequest loginRequest = this.loginRequest;
        Throwable th = (Throwable) obj;
        j_2.f(presenterImpl, "this$0");
        j_2.f(loginRequest, "$request");
        if (th instanceof m.c.c.a) {
            int statusCode = ((m.c.c.a) th).o;
            if (statusCode != 0) {
                // On 401 or 403 the version check is rerun; ProfileSaveHandler then stores its
                // session key and repeats the load. Any other code reaches the view as NO_TYPE.
                if (statusCode == 401 || statusCode == 403) {
                    // The OS field reads like "android 13" and the app version 2.6.8 is fixed
                    // here. 6d24 is the value UserRegisterHandler saves from the uuid.
                    CheckVersionRequest checkVersionRequest = new CheckVersionRequest(presenterImpl.realmHelper.get("firebase_token"), "android " + Build.VERSION.RELEASE, "2.6.8", presenterImpl.realmHelper.get("6d24"));
                    j_2.f(checkVersionRequest, "request");
                    j_2.f(loginRequest, "loginRequest");
                    presenterImpl.disposable.b(presenterImpl.repository.checkVersion(checkVersionRequest).j(presenterImpl.mainSchedulers).k(new ProfileSaveHandler(presenterImpl, loginRequest), new LoginErrorHandler(presenterImpl), p.c.q.b.a.c, p.c.q.b.a.d));
                    return;
                }
                ResponseListener responseListener = presenterImpl.view;
                responseListener.onError(th, RequestStatus.NO_TYPE);
            }
        }
    }
}
