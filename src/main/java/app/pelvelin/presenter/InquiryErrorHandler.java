package app.pelvelin.presenter;

import app.feature.listener.RequestStatus;

public final class InquiryErrorHandler implements p.c.p.e<Throwable> {
    public final PelveLinPresenter owner;

    @Override
    public final void f(Throwable it) {
        owner.view.setLoading(false);
        // The loading state is cleared, then the failure is reported with
        // RequestStatus.BI_FAST_INQUIRY.
        owner.view.onError(it, RequestStatus.BI_FAST_INQUIRY);
    }

    public InquiryErrorHandler(PelveLinPresenter owner) {
        this.owner = owner;
    }
}
