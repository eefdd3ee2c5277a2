/*
 * Error callback for a RegistrationViewPresenter request. The Throwable is passed unchanged to the
 * ReferralView's onLoadFailed. The Kotlin null checks fail fast if the presenter or the error is
 * null, before the view is touched.
 */
package app.ocr.handler;

import app.ekyc.taspen.otp.ReferralView;

import kotlin.jvm.internal.Intrinsics;

public final class AccountErrorHandler implements io.reactivex.functions.Consumer {

    public final RegistrationViewPresenter presenter;

    public AccountErrorHandler(RegistrationViewPresenter registrationViewPresenter) {
        this.presenter = registrationViewPresenter;
    }

    @Override
    public final void accept(Object obj) {
        RegistrationViewPresenter registrationViewPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(registrationViewPresenter, "this$0");
        ReferralView referralView = registrationViewPresenter.view;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        referralView.onLoadFailed(th);
    }
}
