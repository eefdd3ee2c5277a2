/*
 * Handles failures for another delete-account request: when the stream emits a Throwable, the
 * presenter's view turns off its loading indicator and shows the error through showThrowableError.
 */
package app.deleteaccount.presenter;

import app.deleteaccount.ui.DeleteAccountView;
import app.util2.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorConsumerSecond implements io.reactivex.functions.Consumer {
    public final DeleteAccountPresenterImpl presenter;

    public ErrorConsumerSecond(DeleteAccountPresenterImpl deleteAccountPresenterImpl) {
        this.presenter = deleteAccountPresenterImpl;
    }

    @Override
    public final void accept(Object obj)  {
        DeleteAccountPresenterImpl deleteAccountPresenterImpl = this.presenter;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(deleteAccountPresenterImpl, "this$0");
        // The order matters: the loading state ends before the error is shown, so it cannot linger
        // after a failure.
        deleteAccountPresenterImpl.view.showLoading(false);
        DeleteAccountView deleteAccountView = deleteAccountPresenterImpl.view;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        AppUtilsKt.showThrowableError(deleteAccountView, th);
    }
}
