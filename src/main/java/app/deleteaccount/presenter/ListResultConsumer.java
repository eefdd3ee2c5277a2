/*
 * Handles the response that carries the list of delete-account terms. It hides loading on the
 * presenter's view, then shows the result list on success or the server message on failure.
 */
package app.deleteaccount.presenter;

import app.deleteaccount.model.TNCDeleteListResponse;
import app.model.BaseResponse;
import app.util2.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ListResultConsumer implements io.reactivex.functions.Consumer {
    public final DeleteAccountPresenterImpl presenter;

    public ListResultConsumer(DeleteAccountPresenterImpl deleteAccountPresenterImpl) {
        this.presenter = deleteAccountPresenterImpl;
    }

    @Override
    public final void accept(Object obj)  {
        DeleteAccountPresenterImpl deleteAccountPresenterImpl = this.presenter;
        BaseResponse tNCDeleteListResponse = (TNCDeleteListResponse) obj;
        Intrinsics.checkNotNullParameter(deleteAccountPresenterImpl, "this$0");
        deleteAccountPresenterImpl.view.showLoading(false);
        if (tNCDeleteListResponse.isSuccess()) {
            // The results are cast to a raw List. A successful response whose results are null
            // ends here, so no items and no error are shown.
            List list = (List) tNCDeleteListResponse.getResults();
            if (list != null) {
                deleteAccountPresenterImpl.view.showItems(list);
                return;
            }
            return;
        }
        // On failure, only the response's message text reaches the view.
        AppUtilsKt.showErrorMessage(deleteAccountPresenterImpl.view, tNCDeleteListResponse.getMessage());
    }
}
