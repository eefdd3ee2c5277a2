package app.emailverification.presenter;

import app.emailverification.EmailOtpView;
import app.emailverification.model.AuthPasscodeResponse;
import app.emailverification.model.AuthPasscodeResponseModel;

import d.z.c.Intrinsics;

import p.c.p.e;

/**
 * Handles an auth-passcode response for PasscodePresenterImpl. Both branches hide loading before
 * the view is told anything.
 */
public final class AuthPasscodeResultConsumer implements e {

    public final PasscodePresenterImpl owner;

    @Override // p.c.p.e
    public final void f(Object obj) {
        PasscodePresenterImpl passcodePresenterImpl = this.owner;
        AuthPasscodeResponse authPasscodeResponse = (AuthPasscodeResponse) obj;
        Intrinsics.f(passcodePresenterImpl, "this$0");
        if (authPasscodeResponse.isSuccess()) {
            passcodePresenterImpl.view.hideLoading();
            AuthPasscodeResponseModel data = authPasscodeResponse.getData();
            // A successful response with null data only hides loading. Neither
            // onAuthPasscodeSuccess nor onAuthPasscodeFailed is called.
            if (data != null) {
                passcodePresenterImpl.view.onAuthPasscodeSuccess(data);
            }
        } else {
            passcodePresenterImpl.view.hideLoading();
            EmailOtpView view = passcodePresenterImpl.view;
            Intrinsics.e(authPasscodeResponse, "response");
            view.onAuthPasscodeFailed(authPasscodeResponse);
        }
    }

    public AuthPasscodeResultConsumer(PasscodePresenterImpl passcodePresenterImpl) {
        this.owner = passcodePresenterImpl;
    }
}
