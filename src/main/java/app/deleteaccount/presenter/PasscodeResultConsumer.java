/*
 * Handles the reply to the passcode check in the delete-account flow. Loading is hidden first. A
 * success passes the whole response to the view. A failure is sorted by its message code into a
 * typed status or a generic error.
 */
package app.deleteaccount.presenter;

import app.deleteaccount.model.GenericObjectResponse;
import app.deleteaccount.ui.DeleteAccountView;
import app.feature.listener.RequestStatus;
import app.util2.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PasscodeResultConsumer implements io.reactivex.functions.Consumer {
    public final DeleteAccountPresenterImpl presenter;

    public PasscodeResultConsumer(DeleteAccountPresenterImpl deleteAccountPresenterImpl) {
        this.presenter = deleteAccountPresenterImpl;
    }

    @Override
    public final void accept(Object obj)  {
        DeleteAccountPresenterImpl deleteAccountPresenterImpl = this.presenter;
        GenericObjectResponse genericObjectResponse = (GenericObjectResponse) obj;
        Intrinsics.checkNotNullParameter(deleteAccountPresenterImpl, "this$0");
        deleteAccountPresenterImpl.view.showLoading(false);
        if (genericObjectResponse.isSuccess()) {
            DeleteAccountView deleteAccountView = deleteAccountPresenterImpl.view;
            Intrinsics.checkNotNullExpressionValue(genericObjectResponse, "it");
            // Success hands the full response object to the view's showError method.
            deleteAccountView.showError(genericObjectResponse);
            return;
        }
        String messageCode = genericObjectResponse.getMessageCode();
        // "M87" maps to WRONG_DATA and "M82" maps to WRONG_PASSCODE. Any other code, including
        // null, shows the plain server message through showErrorMessage.
        if (Intrinsics.areEqual(messageCode, "M87")) {
            deleteAccountPresenterImpl.view.onMessage(genericObjectResponse.getMessage(), RequestStatus.WRONG_DATA);
        } else if (Intrinsics.areEqual(messageCode, "M82")) {
            deleteAccountPresenterImpl.view.onMessage(genericObjectResponse.getMessage(), RequestStatus.WRONG_PASSCODE);
        } else {
            AppUtilsKt.showErrorMessage(deleteAccountPresenterImpl.view, genericObjectResponse.getMessage());
        }
    }
}
