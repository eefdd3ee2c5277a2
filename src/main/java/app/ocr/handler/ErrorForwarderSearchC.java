package app.ocr.handler;

import app.ekyc.taspen.otp.ReferralView;
import d.z.c.j_2;
import p.c.p.e;

/**
 * Forwards any Throwable from the stream unchanged to the view's onUnexpectedError. The error is
 * not wrapped or inspected.
 */
public final class ErrorForwarderSearchC implements e {
    public final /* synthetic */ RegistrationViewPresenter $tmp0;

    @Override // p.c.p.e
    public final void f(Object obj) {
        RegistrationViewPresenter registrationViewPresenter = this.$tmp0;
        Throwable th = (Throwable) obj;
        j_2.f(registrationViewPresenter, "this$0");
        ReferralView referralView = registrationViewPresenter.view;
        j_2.e(th,"it");
        referralView.onUnexpectedError(th);
    }

    public /* synthetic */ ErrorForwarderSearchC(RegistrationViewPresenter registrationViewPresenter) {
        this.$tmp0 = registrationViewPresenter;
    }
}
