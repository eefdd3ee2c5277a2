/*
 * Handles a ListItemDataResponse for the registration view. On success with a non-null list, the
 * view's showContacts receives it. On failure, the whole response is given to onBankLoaded.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.RegistrationPresenter;

import api.model.ListItemDataResponse;
import app.onboarding.TransferView;
import io.reactivex.functions.Consumer;
import java.util.List;

public final class ListHandlerRegistration implements Consumer {

    public final RegistrationPresenter outer;

    public ListHandlerRegistration(RegistrationPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        RegistrationPresenter presenter = outer;
        ListItemDataResponse response = (ListItemDataResponse) value;
        if (response.isSuccess()) {
            // The raw List cast leaves element types unchecked until the view reads the list.
            List list = (List) response.getData();
            // A success with null data calls neither method, so the view gets no signal for that
            // case.
            if (list != null) {
                presenter.view.showContacts(list);
            }
        } else {
            TransferView view = presenter.view;
            view.onBankLoaded(response);
        }
    }
}
