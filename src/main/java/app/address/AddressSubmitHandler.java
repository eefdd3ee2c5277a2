/*
 * Handles the change-personal-data response for an address submit request. On success with a
 * results model it hides loading and shows success. On failure it hides loading and passes the
 * whole response to the view's showData.
 */
package app.address;

import kotlin.jvm.internal.Intrinsics;

import app.card.response.ChangePersonalDataResponse;
import app.card.response.ChangePersonalDataResponseModel;
import app.changedata.address.PersonalDataView;

public final class AddressSubmitHandler implements io.reactivex.functions.Consumer {
    public final AddressPresenter owner;

    @Override
    public final void accept(Object obj) {
        AddressPresenter this$0 = this.owner;
        ChangePersonalDataResponse response = (ChangePersonalDataResponse) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (response.isSuccess()) {
            ChangePersonalDataResponseModel changePersonalDataResponseModel = (ChangePersonalDataResponseModel) response.getResults();
            if (changePersonalDataResponseModel != null) {
                this$0.view.hideLoading();
                this$0.view.showSuccess();
                return;
            }
            return;
        }
        // On failure the full response, not just its message, goes to showData, so the view
        // decides how to present it.
        this$0.view.hideLoading();
        PersonalDataView personalDataView = this$0.view;
        Intrinsics.checkNotNullExpressionValue(response, "response");
        personalDataView.showData(response);
    }

    public AddressSubmitHandler(AddressPresenter addressPresenter) {
        this.owner = addressPresenter;
    }
}
