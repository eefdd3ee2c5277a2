/*
 * Forwards each Throwable it receives to the registration presenter's view through onLoadError,
 * with no loading change or filtering.
 */
package app.ocr.handler;

import app.onboarding.TransferView;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class ErrorForwarderCart implements Consumer {
    public final /* synthetic */ RegistrationPresenter $tmp0;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        RegistrationPresenter registrationPresenter = this.$tmp0;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(registrationPresenter, "this$0");
        TransferView transferView = registrationPresenter.view;
        // The same throwable object is passed on; a null one fails this check instead of reaching
        // the view.
        Intrinsics.checkNotNullExpressionValue(th,"it");
        transferView.onLoadError(th);
    }

    public /* synthetic */ ErrorForwarderCart(RegistrationPresenter registrationPresenter) {
        this.$tmp0 = registrationPresenter;
    }
}
