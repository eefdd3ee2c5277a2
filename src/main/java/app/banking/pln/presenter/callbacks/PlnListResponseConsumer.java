/*
 * An RxJava consumer for EtbAccountPresenterImpl that handles a ListItemDataResponse reply. It
 * clears loading on eTBAccountView before it shows the account list or the failure message.
 */
package app.banking.pln.presenter.callbacks;

import java.util.List;

import app.model.BaseResponse;
import api.model.ListItemDataResponse;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the account list response. Accounts are shown on success, and the server message goes to
 * showErrorMessage on failure.
 */
public final class PlnListResponseConsumer implements io.reactivex.functions.Consumer {

    public final EtbAccountPresenterImpl presenter;

    @Override
    public final void accept(Object obj) {
        EtbAccountPresenterImpl etbAccountPresenterImpl = this.presenter;
        BaseResponse listItemDataResponse = (ListItemDataResponse) obj;
        // Throws NullPointerException if the consumer was built with a null presenter, and then
        // loading stays on.
        Intrinsics.checkNotNullParameter(etbAccountPresenterImpl, "this$0");
        etbAccountPresenterImpl.eTBAccountView.setLoading(false);
        if (listItemDataResponse.isSuccess()) {
            // The raw List cast checks no element types, so showAccounts gets whatever list the
            // response holds.
            List list = (List) listItemDataResponse.getResults();
            // A successful reply whose results are null returns here with nothing shown.
            if (list != null) {
                etbAccountPresenterImpl.eTBAccountView.showAccounts(list);
                return;
            }
            return;
        }
        app.util2.AppUtilsKt.showErrorMessage(etbAccountPresenterImpl.eTBAccountView, listItemDataResponse.getMessage());
    }

    public PlnListResponseConsumer(EtbAccountPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
