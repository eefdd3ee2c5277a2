/*
 * Handles the combined bank-list and lookup result: it stops the loading state, then either shows
 * the filter or shows one error message.
 */
package app.pelvelin.presenter;

import app.pelvelin.model.PelveLinLookupWithBankList;

public final class ConfirmationResultHandler implements io.reactivex.functions.Consumer<PelveLinLookupWithBankList> {
    public final PelveLinPresenter owner;

    @Override
    public final void accept(PelveLinLookupWithBankList response) {
        owner.view.setLoading(false);
        // The bank-list flag is checked first, so if both calls failed only the bank-list message
        // is shown.
        if (response.successBankList) {
            if (response.successLookup) {
                owner.view.showFilter(response);
            } else {
                app.util2.AppUtilsKt.showErrorMessage(owner.view, response.messageLookup);
            }
        } else {
            app.util2.AppUtilsKt.showErrorMessage(owner.view, response.messageBankList);
        }
    }

    public ConfirmationResultHandler(PelveLinPresenter owner) {
        this.owner = owner;
    }
}
