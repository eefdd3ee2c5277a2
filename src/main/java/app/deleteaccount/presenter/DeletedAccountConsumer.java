/*
 * Handles the reply to a delete-account request for the delete-account screen. Each reply first
 * turns off the view's loading state. A success passes the whole response to showDetail, and a
 * failure is sent on by its message code. The view is read from the presenter on every call, so it
 * must be set before any reply arrives.
 */
package app.deleteaccount.presenter;

import app.deleteaccount.model.GenericObjectResponse;
import app.deleteaccount.ui.DeleteAccountView;
import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import app.util2.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DeletedAccountConsumer implements io.reactivex.functions.Consumer {
    public final DeleteAccountPresenterImpl presenter;

    public DeletedAccountConsumer(DeleteAccountPresenterImpl deleteAccountPresenterImpl) {
        this.presenter = deleteAccountPresenterImpl;
    }

    @Override
    public final void accept(Object obj)  {
        DeleteAccountPresenterImpl deleteAccountPresenterImpl = this.presenter;
        GenericObjectResponse genericObjectResponse = (GenericObjectResponse) obj;
        // Throws if the constructor got a null presenter, before any view call runs.
        Intrinsics.checkNotNullParameter(deleteAccountPresenterImpl, "this$0");
        deleteAccountPresenterImpl.view.showLoading(false);
        if (genericObjectResponse.isSuccess()) {
            DeleteAccountView deleteAccountView = deleteAccountPresenterImpl.view;
            Intrinsics.checkNotNullExpressionValue(genericObjectResponse, "it");
            deleteAccountView.showDetail(genericObjectResponse);
            return;
        }
        // Only the exact code "M88" leads to DELETED_ACCOUNT_PROCESS. The equality check is
        // null-safe, so a null code falls through to the generic error message like any other
        // code.
        boolean isDeletedAccount = Intrinsics.areEqual(genericObjectResponse.getMessageCode(), "M88");
        ResponseListener responseListener = deleteAccountPresenterImpl.view;
        String message = genericObjectResponse.getMessage();
        if (isDeletedAccount) {
            responseListener.onMessage(message, RequestStatus.DELETED_ACCOUNT_PROCESS);
        } else {
            AppUtilsKt.showErrorMessage(responseListener, message);
        }
    }
}
