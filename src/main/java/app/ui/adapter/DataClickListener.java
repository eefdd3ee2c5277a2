/*
 * Passes the card transaction captured for a row to the adapter's onItemClick function when the
 * row is tapped; the Kotlin null checks throw NullPointerException before the call if the adapter
 * or the transaction is null.
 */
package app.ui.adapter;

import android.view.View;

import app.model.CardTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class DataClickListener implements View.OnClickListener {
    public final TransactionAdapter parent;
    public final CardTransaction data;

    public DataClickListener(TransactionAdapter transactionAdapter, CardTransaction cardTransaction) {
        this.parent = transactionAdapter;
        this.data = cardTransaction;
    }

    @Override
    public final void onClick(View view) {
        TransactionAdapter transactionAdapter = this.parent;
        CardTransaction cardTransaction = this.data;
        Intrinsics.checkNotNullParameter(transactionAdapter, "this$0");
        Intrinsics.checkNotNullParameter(cardTransaction, "$data");
        transactionAdapter.getOnItemClick().invoke(cardTransaction);
    }
}
