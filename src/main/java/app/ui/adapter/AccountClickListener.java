/*
 * Forwards a tap on an account row to the card-number listener of the owning adapter, passing only
 * the account number of the AccountDetail captured when the listener was built.
 */
package app.ui.adapter;

import android.view.View;

import app.model.AccountDetail;

import kotlin.jvm.internal.Intrinsics;

public final class AccountClickListener implements View.OnClickListener {
    public final CardNumberAdapter parent;
    public final AccountDetail item;

    public AccountClickListener(CardNumberAdapter cardNumberAdapter, AccountDetail accountDetail) {
        this.parent = cardNumberAdapter;
        this.item = accountDetail;
    }

    @Override
    public final void onClick(View view) {
        CardNumberAdapter cardNumberAdapter = this.parent;
        AccountDetail accountDetail = this.item;
        Intrinsics.checkNotNullParameter(cardNumberAdapter, "this$0");
        Intrinsics.checkNotNullParameter(accountDetail, "$item");

        CardNumberAdapter.CardNumberListener cardNumberListener = cardNumberAdapter.listener;
        String accNo = accountDetail.getAccNo();
        // Throws NullPointerException when the account has no number, so onCardNumberSelected
        // never receives null.
        Intrinsics.checkNotNullExpressionValue(accNo, "item.acc_no");
        cardNumberListener.onCardNumberSelected(accNo);
    }
}
