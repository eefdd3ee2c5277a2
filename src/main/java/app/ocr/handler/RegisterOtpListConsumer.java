/*
 * Handles a list response for the registration view presenter. On success a non-null list is
 * passed to onListLoaded; on failure the whole response goes to onConfirmLoaded.
 */
package app.ocr.handler;

import api.model.ListItemDataResponse;
import java.util.List;
import io.reactivex.functions.Consumer;

public final class RegisterOtpListConsumer implements Consumer {
    public final RegistrationViewPresenter owner;

    public RegisterOtpListConsumer(RegistrationViewPresenter registrationViewPresenter) {
        this.owner = registrationViewPresenter;
    }

    @Override
    public final void accept(Object obj) {
        ListItemDataResponse response = (ListItemDataResponse) obj;
        if (response.isSuccess()) {
            List list = (List) response.getData();
            // Success with a null list leaves the view untouched.
            if (list != null) {
                owner.view.onListLoaded(list);
            }
        } else {
            owner.view.onConfirmLoaded(response);
        }
    }
}
