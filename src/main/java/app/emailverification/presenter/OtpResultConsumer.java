/*
 * RxJava consumer for a parsed OtpResponse on the passcode presenter. Every path hides the view's
 * loading indicator. A successful response with data sends its OtpResponseModel to
 * showResendTimer. Any unsuccessful response goes whole to showOtpResent.
 */
package app.emailverification.presenter;

import app.emailverification.EmailOtpView;
import app.emailverification.model.OtpResponse;
import app.emailverification.model.OtpResponseModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class OtpResultConsumer implements Consumer {

    /**
     * The presenter whose view field is read on every accept call.
     */
    public final PasscodePresenterImpl owner;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        PasscodePresenterImpl passcodePresenterImpl = this.owner;
        OtpResponse otpResponse = (OtpResponse) obj;
        Intrinsics.checkNotNullParameter(passcodePresenterImpl, "this$0");
        if (otpResponse.isSuccess()) {
            passcodePresenterImpl.view.hideLoading();
            OtpResponseModel data = otpResponse.getData();
            // When a success carries null data, the call stops after hiding the loader, so neither
            // view method runs.
            if (data != null) {
                passcodePresenterImpl.view.showResendTimer(data);
            }
        } else {
            passcodePresenterImpl.view.hideLoading();
            EmailOtpView view = passcodePresenterImpl.view;
            Intrinsics.checkNotNullExpressionValue(otpResponse, "response");
            view.showOtpResent(otpResponse);
        }
    }

    public OtpResultConsumer(PasscodePresenterImpl passcodePresenterImpl) {
        this.owner = passcodePresenterImpl;
    }
}
