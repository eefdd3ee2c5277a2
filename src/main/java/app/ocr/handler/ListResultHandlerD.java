/*
 * Takes a ListItemDataResponse for the registration presenter. On success, a non-null results list
 * goes to view.showHistory. On failure, the whole response goes to view.onBankLoaded.
 */
package app.ocr.handler;

import api.model.ListItemDataResponse;
import app.onboarding.TransferView;
import io.reactivex.functions.Consumer;
import java.util.List;

public final class ListResultHandlerD implements Consumer {
    public final RegistrationPresenter outer;

    @Override
    public final void accept(Object obj) {
        RegistrationPresenter outer = this.outer;
        ListItemDataResponse response = (ListItemDataResponse) obj;
        if (response.isSuccess()) {
            List list = (List) response.getResults();
            // A null list on success ends the call with no view update.
            if (list != null) {
                outer.view.showHistory(list);
            }
        } else {
            TransferView view = outer.view;
            view.onBankLoaded(response);
        }
    }

    public ListResultHandlerD(RegistrationPresenter outer) {
        this.outer = outer;
    }
}
