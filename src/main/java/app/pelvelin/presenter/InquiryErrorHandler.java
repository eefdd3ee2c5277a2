/*
 * Error consumer for the inquiry call that ends loading and reports the throwable tagged
 * BI_FAST_INQUIRY.
 */
package app.pelvelin.presenter;

import app.feature.listener.RequestStatus;

public final class InquiryErrorHandler implements io.reactivex.functions.Consumer<Throwable> {
    public final PelveLinPresenter owner;

    @Override
    public final void accept(Throwable it) {
        owner.view.setLoading(false);
        owner.view.onError(it, RequestStatus.BI_FAST_INQUIRY);
    }

    public InquiryErrorHandler(PelveLinPresenter owner) {
        this.owner = owner;
    }
}
