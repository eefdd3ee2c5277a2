package app.address;

import d.z.c.j_2;

import app.changedata.address.PersonalDataView;

/**
 * Error path for this address request: loading is hidden first, then the throwable goes to the
 * view's showError.
 */
public final class AddressListErrorHandler implements p.c.p.e {
    public final AddressPresenter owner;

    @Override
    public final void f(Object obj) {
        AddressPresenter this$0 = this.owner;
        Throwable it = (Throwable) obj;
        j_2.f(this$0, "this$0");
        this$0.view.hideLoading();
        PersonalDataView personalDataView = this$0.view;
        j_2.e(it, "it");
        personalDataView.showError(it);
    }

    public AddressListErrorHandler(AddressPresenter addressPresenter) {
        this.owner = addressPresenter;
    }
}
