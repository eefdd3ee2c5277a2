package app.ocr.handler;

import app.onboarding.TransferView;
import d.z.c.j_2;
import p.c.p.e;

/**
 * Passes any Throwable straight to the view's onCheckError. Loading state is not reset and nothing
 * else is done.
 */
public final class ErrorForwarderCartB implements e {
    public final /* synthetic */ RegistrationPresenter $tmp0;

    @Override // p.c.p.e
    public final void f(Object obj) {
        RegistrationPresenter registrationPresenter = this.$tmp0;
        Throwable th = (Throwable) obj;
        j_2.f(registrationPresenter, "this$0");
        TransferView transferView = registrationPresenter.view;
        j_2.e(th,"it");
        transferView.onCheckError(th);
    }

    public /* synthetic */ ErrorForwarderCartB(RegistrationPresenter registrationPresenter) {
        this.$tmp0 = registrationPresenter;
    }
}
