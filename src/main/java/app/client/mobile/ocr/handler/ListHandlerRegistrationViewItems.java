/*
 * Handles a ListItemDataResponse by passing a successful non-null list to the view's
 * onItemsRefreshed. A failed response goes unchanged to onConfirmLoaded, the same error path the
 * view uses for other lists.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.RegistrationViewPresenter;
import api.model.ListItemDataResponse;
import app.ekyc.taspen.otp.ReferralView;
import io.reactivex.functions.Consumer;
import java.util.List;

public final class ListHandlerRegistrationViewItems implements Consumer {

    public final RegistrationViewPresenter outer;

    public ListHandlerRegistrationViewItems(RegistrationViewPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        RegistrationViewPresenter presenter = outer;
        ListItemDataResponse response = (ListItemDataResponse) value;
        if (response.isSuccess()) {
            // The raw List cast leaves element types unchecked, so a wrong type only fails once
            // the list is used.
            List list = (List) response.getData();
            // When the call succeeds but data is null, nothing is called and the view stays as it
            // was.
            if (list != null) {
                presenter.view.onItemsRefreshed(list);
            }
        } else {
            ReferralView view = presenter.view;
            view.onConfirmLoaded(response);
        }
    }
}
