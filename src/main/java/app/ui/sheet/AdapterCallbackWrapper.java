package app.ui.sheet;

import app.model.TrfBankListResultItem;
import app.ui.adapter.BankListAdapter;

/**
 * Hands the bank picker sheet to the adapter as its listener; adds nothing.
 */
public final class AdapterCallbackWrapper implements BankListAdapter.BankListener {
    public final BankPickerSheet delegate;

    public AdapterCallbackWrapper(BankPickerSheet delegate) {
        this.delegate = delegate;
    }

    /** The picked bank goes to the sheet's own callback. */
    @Override
    public void onBankSelected(TrfBankListResultItem bankData) {
        delegate.callback.onBankSelected(bankData);
    }
}
