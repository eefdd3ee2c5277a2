/*
 * Forwards each Throwable it receives to the registration view presenter's view through
 * onUnexpectedError, with no extra handling.
 */
package app.ocr.handler;

import app.ekyc.taspen.otp.ReferralView;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class ErrorForwarderSearchC implements Consumer {
    public final /* synthetic */ RegistrationViewPresenter $tmp0;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        RegistrationViewPresenter registrationViewPresenter = this.$tmp0;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(registrationViewPresenter, "this$0");
        ReferralView referralView = registrationViewPresenter.view;
        // The error reaches onUnexpectedError only if it is non-null; a null value throws here,
        // after the presenter check.
        Intrinsics.checkNotNullExpressionValue(th,"it");
        referralView.onUnexpectedError(th);
    }

    public /* synthetic */ ErrorForwarderSearchC(RegistrationViewPresenter registrationViewPresenter) {
        this.$tmp0 = registrationViewPresenter;
    }
}
