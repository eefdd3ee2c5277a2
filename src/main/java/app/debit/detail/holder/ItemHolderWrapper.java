/*
 * Wraps a BankSearchSheet as a BindingListAdapter click callback, storing only that sheet.
 */
package app.debit.detail.holder;

import app.transfer.bank.adapter.BindingListAdapter.ClickCallback;

public final class ItemHolderWrapper implements ClickCallback {
    public final BankSearchSheet item;

    public ItemHolderWrapper(BankSearchSheet bankSearchSheet) {
        this.item = bankSearchSheet;
    }
}
