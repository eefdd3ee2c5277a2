package app.ocr.handler;

import api.model.ListItemDataResponse;
import app.onboarding.TransferView;
import d.z.c.j_2;
import java.util.List;
import p.c.p.e;

/**
 * Routes a ListItemDataResponse to the registration view. Only isSuccess decides which callback
 * fires.
 */
public final class QuoteListHandler implements e {
    public final /* synthetic */ RegistrationPresenter $tmp0;

    @Override // p.c.p.e
    public final void f(Object obj) {
        RegistrationPresenter registrationPresenter = this.$tmp0;
        ListItemDataResponse listItemDataResponse = (ListItemDataResponse) obj;
        j_2.f(registrationPresenter, "this$0");
        if (listItemDataResponse.isSuccess()) {
            List results = (List) listItemDataResponse.getResults();
            // A successful response with null results returns without calling the view.
            if (results != null) {
                registrationPresenter.view.showBillList(results);
                return;
            }
            return;
        }
        // On failure the whole response goes to onBankLoaded, the same callback other list
        // handlers use.
        TransferView transferView = registrationPresenter.view;
        j_2.e(listItemDataResponse,"it");
        transferView.onBankLoaded(listItemDataResponse);
    }

    public /* synthetic */ QuoteListHandler(RegistrationPresenter registrationPresenter) {
        this.$tmp0 = registrationPresenter;
    }
}
