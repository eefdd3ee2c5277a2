/*
 * RxJava consumer that delivers a parsed AuthPasscodeResponse to the owning passcode presenter's
 * view. Every path first hides the loading indicator and then branches on isSuccess. The success
 * path passes only the response's data; the other path passes the whole response.
 */
package app.emailverification.presenter;

import app.emailverification.EmailOtpView;
import app.emailverification.model.AuthPasscodeResponse;
import app.emailverification.model.AuthPasscodeResponseModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class AuthPasscodeResultConsumer implements Consumer {

    /**
     * The presenter's view field is read on each accept, so the view in place when a response
     * arrives is the one called.
     */
    public final PasscodePresenterImpl owner;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        PasscodePresenterImpl passcodePresenterImpl = this.owner;
        AuthPasscodeResponse authPasscodeResponse = (AuthPasscodeResponse) obj;
        Intrinsics.checkNotNullParameter(passcodePresenterImpl, "this$0");
        if (authPasscodeResponse.isSuccess()) {
            passcodePresenterImpl.view.hideLoading();
            AuthPasscodeResponseModel data = authPasscodeResponse.getData();
            // A successful response with null data only hides the loading indicator, and the view
            // gets no further call.
            if (data != null) {
                passcodePresenterImpl.view.showOtpFailed(data);
            }
        } else {
            passcodePresenterImpl.view.hideLoading();
            EmailOtpView view = passcodePresenterImpl.view;
            Intrinsics.checkNotNullExpressionValue(authPasscodeResponse, "response");
            view.showOtpVerified(authPasscodeResponse);
        }
    }

    public AuthPasscodeResultConsumer(PasscodePresenterImpl passcodePresenterImpl) {
        this.owner = passcodePresenterImpl;
    }
}
