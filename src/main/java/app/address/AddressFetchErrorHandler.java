/*
 * Accepts a Throwable for the address presenter, hides the view's loading indicator and then hands
 * the error unchanged to showError.
 */
package app.address;

import kotlin.jvm.internal.Intrinsics;

import app.changedata.address.PersonalDataView;

public final class AddressFetchErrorHandler implements io.reactivex.functions.Consumer {
    public final AddressPresenter owner;

    @Override
    public final void accept(Object obj) {
        AddressPresenter this$0 = this.owner;
        Throwable it = (Throwable) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.view.hideLoading();
        PersonalDataView personalDataView = this$0.view;
        // Fails fast on a null Throwable instead of passing null on to showError.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        personalDataView.showError(it);
    }

    public AddressFetchErrorHandler(AddressPresenter addressPresenter) {
        this.owner = addressPresenter;
    }
}
