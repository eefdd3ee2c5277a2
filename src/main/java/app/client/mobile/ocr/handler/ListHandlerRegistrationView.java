/*
 * Handles a ListItemDataResponse for the registration view presenter. A successful non-null list
 * goes to the view's onListChanged. Any failed response goes whole to onConfirmLoaded.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.RegistrationViewPresenter;
import api.model.ListItemDataResponse;
import app.ekyc.taspen.otp.ReferralView;
import io.reactivex.functions.Consumer;
import java.util.List;

public final class ListHandlerRegistrationView implements Consumer {

    public final RegistrationViewPresenter outer;

    public ListHandlerRegistrationView(RegistrationViewPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        RegistrationViewPresenter presenter = outer;
        ListItemDataResponse response = (ListItemDataResponse) value;
        if (response.isSuccess()) {
            // The raw List cast does not check element types; a wrong type only fails where the
            // view uses the list.
            List list = (List) response.getData();
            // A success with null data is dropped silently, and no view method is called.
            if (list != null) {
                presenter.view.onListChanged(list);
            }
        } else {
            ReferralView view = presenter.view;
            view.onConfirmLoaded(response);
        }
    }
}
