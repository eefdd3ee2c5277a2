/*
 * Error consumer for the eligible plan list stream. It forwards the throwable to onError on the
 * KreditLimitPresenter view with RequestStatus.INSTALLMENT_ELIGABLE_PLAN_LIST, the same tag that
 * InstallmentPlanListConsumer uses for failed responses, so both failure kinds report one request
 * status.
 */
package app.installment2;

import kotlin.jvm.internal.Intrinsics;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

public final class InstallmentPlanListErrorHandler implements io.reactivex.functions.Consumer {
    public final KreditLimitPresenter presenter;

    public InstallmentPlanListErrorHandler(KreditLimitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        KreditLimitPresenter kreditLimitPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(kreditLimitPresenter, "this$0");
        ResponseListener responseListener = kreditLimitPresenter.view;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        responseListener.onError(th, RequestStatus.INSTALLMENT_ELIGABLE_PLAN_LIST);
    }
}
