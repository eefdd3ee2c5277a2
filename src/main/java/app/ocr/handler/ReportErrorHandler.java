/*
 * Error callback for a RegistrationPresenter request. After null checks, the Throwable is passed
 * unchanged to TransferView.onCancelError. Each RegistrationPresenter error handler here has its
 * own view method, except LivenessErrorHandler and SessionErrorHandler, which share
 * onBalanceError.
 */
package app.ocr.handler;

import app.onboarding.TransferView;

import kotlin.jvm.internal.Intrinsics;

public final class ReportErrorHandler implements io.reactivex.functions.Consumer {

    public final RegistrationPresenter presenter;

    public ReportErrorHandler(RegistrationPresenter registrationPresenter) {
        this.presenter = registrationPresenter;
    }

    @Override
    public final void accept(Object obj) {
        RegistrationPresenter registrationPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(registrationPresenter, "this$0");
        TransferView transferView = registrationPresenter.view;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        transferView.onCancelError(th);
    }
}
