/*
 * Error callback for a RegistrationPresenter request. After the presenter and the error are
 * checked for null, the Throwable goes to TransferView.onDeleteError. Nothing is logged or retried
 * here.
 */
package app.ocr.handler;

import app.onboarding.TransferView;

import kotlin.jvm.internal.Intrinsics;

public final class StatementErrorHandler implements io.reactivex.functions.Consumer {

    public final RegistrationPresenter presenter;

    public StatementErrorHandler(RegistrationPresenter registrationPresenter) {
        this.presenter = registrationPresenter;
    }

    @Override
    public final void accept(Object obj) {
        RegistrationPresenter registrationPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(registrationPresenter, "this$0");
        TransferView transferView = registrationPresenter.view;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        transferView.onDeleteError(th);
    }
}
