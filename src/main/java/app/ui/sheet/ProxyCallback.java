package app.ui.sheet;

import app.debit.cardtype.BankSelectionAdapter;

/**
 * Hands the bank list sheet to the adapter as its selection callback; adds nothing.
 */
public final class ProxyCallback implements BankSelectionAdapter.BankSelectionCallback {
    public final BankListSheet owner;

    public ProxyCallback(BankListSheet owner) {
        this.owner = owner;
    }
}
