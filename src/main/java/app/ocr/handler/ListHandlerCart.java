/*
 * Routes a ListItemDataResponse for the registration presenter. A success with a non-null results
 * list is shown with showPendingList, a failure is passed whole to onBankLoaded, and a success
 * with null results makes no call.
 */
package app.ocr.handler;

import api.model.ListItemDataResponse;
import app.onboarding.TransferView;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import io.reactivex.functions.Consumer;

public final class ListHandlerCart implements Consumer {
    public final /* synthetic */ RegistrationPresenter $tmp0;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        RegistrationPresenter registrationPresenter = this.$tmp0;
        ListItemDataResponse listItemDataResponse = (ListItemDataResponse) obj;
        Intrinsics.checkNotNullParameter(registrationPresenter, "this$0");
        if (listItemDataResponse.isSuccess()) {
            // The cast is to a raw List, so elements are not type-checked here; an empty list
            // still reaches showPendingList.
            List results = (List) listItemDataResponse.getResults();
            if (results != null) {
                registrationPresenter.view.showPendingList(results);
                return;
            }
            return;
        }
        TransferView transferView = registrationPresenter.view;
        Intrinsics.checkNotNullExpressionValue(listItemDataResponse,"it");
        transferView.onBankLoaded(listItemDataResponse);
    }

    public /* synthetic */ ListHandlerCart(RegistrationPresenter registrationPresenter) {
        this.$tmp0 = registrationPresenter;
    }
}
