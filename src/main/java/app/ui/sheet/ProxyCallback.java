package app.ui.sheet;

import app.debit.cardtype.BankListAdapter;

/**
 * Hands the bank list sheet to the adapter as its selection callback; adds nothing.
 */
public final class ProxyCallback implements BankListAdapter.BankSelectionCallback {
    public final BankListSheet owner;

    public ProxyCallback(BankListSheet owner) {
        this.owner = owner;
    }
}
