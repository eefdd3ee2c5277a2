/*
 * An RxJava consumer for EtbAccountPresenterImpl that handles an EtbCreateResponseList reply.
 * After loading is cleared, a successful reply shows its EtbCreateResponse through
 * showCreateResult, with a flag that the message code sets. A failed reply first stores the
 * reply's session key through saveHelperValue on the presenter's realmHelper. It then maps the
 * message code to a RequestStatus for onMessage, or falls back to showErrorMessage.
 */
package app.banking.pln.presenter.callbacks;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import app.etb.model.EtbCreateResponse;
import app.etb.model.EtbCreateResponseList;
import app.model.BaseResponse;
import app.util3.RealmHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PlnPinResponseConsumer implements io.reactivex.functions.Consumer {

    public final EtbAccountPresenterImpl presenter;

    @Override
    public final void accept(Object obj) {
        EtbAccountPresenterImpl etbAccountPresenterImpl = this.presenter;
        BaseResponse etbCreateResponseList = (EtbCreateResponseList) obj;
        Intrinsics.checkNotNullParameter(etbAccountPresenterImpl, "this$0");
        etbAccountPresenterImpl.eTBAccountView.setLoading(false);
        if (etbCreateResponseList.isSuccess()) {
            // The flag is true only when the success code is exactly "M1". For example, a success
            // with code "M2" still shows the result, with false.
            boolean isCreated = Intrinsics.areEqual(etbCreateResponseList.getMessageCode(), "M1");
            EtbCreateResponse etbCreateResponse = (EtbCreateResponse) etbCreateResponseList.getResults();
            // If the results are null on success, neither branch shows anything, whatever the
            // code.
            if (isCreated) {
                if (etbCreateResponse != null) {
                    etbAccountPresenterImpl.eTBAccountView.showCreateResult(etbCreateResponse, true);
                }
            } else if (etbCreateResponse != null) {
                etbAccountPresenterImpl.eTBAccountView.showCreateResult(etbCreateResponse, false);
            }
        } else {
            // The key "363a" is written before the code is checked, so every failure path stores
            // it. When the results or the session key are null, String.valueOf turns the null into
            // the four-letter text "null", and that text is what gets stored.
            RealmHelper realmHelper = etbAccountPresenterImpl.realmHelper;
            EtbCreateResponse etbCreateResponse2 = (EtbCreateResponse) etbCreateResponseList.getResults();
            app.util2.AppUtilsKt.saveHelperValue(realmHelper, "363a", String.valueOf(etbCreateResponse2 != null ? etbCreateResponse2.getSessionKey() : null));
            String messageCode = etbCreateResponseList.getMessageCode();
            ResponseListener etbView = etbAccountPresenterImpl.eTBAccountView;
            // Here M10 and M11 map to WRONG_PIN and BLOCKED_ACCOUNT, while the closed-account flow
            // uses M82 and M83. Unlisted codes go to showErrorMessage.
            switch (messageCode) {
                case "M10":
                    etbView.onMessage(etbCreateResponseList.getMessage(), RequestStatus.WRONG_PIN);
                    return;
                case "M11":
                    etbView.onMessage(etbCreateResponseList.getMessage(), RequestStatus.BLOCKED_ACCOUNT);
                    return;
                // M116 and M117 map to the same statuses as in the closed-account consumer.
                case "M116":
                    etbView.onMessage(etbCreateResponseList.getMessage(), RequestStatus.MAX_LIMIT_ACCOUNT);
                    return;
                case "M117":
                    etbView.onMessage(etbCreateResponseList.getMessage(), RequestStatus.APPLY_OPEN_ACCOUNT_FAILED);
                    return;
                default:
                    app.util2.AppUtilsKt.showErrorMessage(etbAccountPresenterImpl.eTBAccountView, etbCreateResponseList.getMessage());
                    return;
            }
        }
    }

    public PlnPinResponseConsumer(EtbAccountPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
