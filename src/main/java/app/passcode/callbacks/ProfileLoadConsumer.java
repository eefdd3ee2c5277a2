/*
 * Handles a VirtualAccountInquiryResponse for TransferPresenterImpl. After showLoading, a success
 * with results stores the session key, if there is one, through realmHelper and passes the results
 * to showBankInfo. A failure is shown through showErrorMessage.
 */
package app.passcode.callbacks;

import app.billing.model.VirtualAccountInquiryResponse;
import app.billing.model.VirtualAccountInquiryResult;

import io.reactivex.functions.Consumer;

public final class ProfileLoadConsumer implements Consumer {
    public final TransferPresenterImpl presenter;

    @Override
    public final void accept(Object o) {
        TransferPresenterImpl this$0 = this.presenter;
        VirtualAccountInquiryResponse it = (VirtualAccountInquiryResponse) o;
        this$0.view.showLoading();
        if (it.isSuccess()) {
            VirtualAccountInquiryResult virtualAccountInquiryResult = it.getResults();
            if (virtualAccountInquiryResult != null) {
                String sessionKey = virtualAccountInquiryResult.getSessionKey();
                // The key is saved under "363a" before showBankInfo runs. A null key skips the
                // save but still shows the bank info.
                if (sessionKey != null) {
                    app.util2.AppUtilsKt.saveHelperValue(this$0.realmHelper, "363a", sessionKey);
                }
                this$0.view.showBankInfo(virtualAccountInquiryResult);
                return;
            }
            // A success with null results returns with no view call beyond showLoading.
            return;
        }
        app.util2.AppUtilsKt.showErrorMessage(this$0.view, it.getMessage());
    }

    public ProfileLoadConsumer(TransferPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
