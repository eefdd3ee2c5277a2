/*
 * An RxJava consumer for EtbAccountPresenterImpl that handles an EtbLimitList reply. It first
 * clears the loading state on the presenter's eTBAccountView, and only then shows the EtbLimit
 * result or the failure message on that view.
 */
package app.banking.pln.presenter.callbacks;

import app.etb.model.EtbLimit;
import app.etb.model.EtbLimitList;
import app.model.BaseResponse;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the limit response. The limit is shown on success, and the server message goes to showErrorMessage on
 * failure.
 */
public final class PlnDetailResponseConsumer implements io.reactivex.functions.Consumer {

    public final EtbAccountPresenterImpl presenter;

    @Override
    public final void accept(Object obj) {
        EtbAccountPresenterImpl etbAccountPresenterImpl = this.presenter;
        // The cast throws ClassCastException if the stream emits anything other than an
        // EtbLimitList.
        BaseResponse etbLimitList = (EtbLimitList) obj;
        Intrinsics.checkNotNullParameter(etbAccountPresenterImpl, "this$0");
        etbAccountPresenterImpl.eTBAccountView.setLoading(false);
        if (etbLimitList.isSuccess()) {
            EtbLimit etbLimit = (EtbLimit) etbLimitList.getResults();
            // A successful reply with null results ends here: loading is cleared and nothing is
            // shown.
            if (etbLimit != null) {
                etbAccountPresenterImpl.eTBAccountView.showLimit(etbLimit);
                return;
            }
            return;
        }
        app.util2.AppUtilsKt.showErrorMessage(etbAccountPresenterImpl.eTBAccountView, etbLimitList.getMessage());
    }

    public PlnDetailResponseConsumer(EtbAccountPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
