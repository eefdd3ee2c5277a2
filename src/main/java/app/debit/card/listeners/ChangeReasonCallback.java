/*
 * Adapts the change-reason activity to the reason adapter's selection listener; the class only
 * keeps a reference to that activity.
 */
package app.debit.card.listeners;

import com.elvera.mbanking.mvvm.presentation.debit.view.DebitCardChangeReasonActivity;

import app.debit.cardtype.ReasonAdapter.ReasonSelectListener;

public final class ChangeReasonCallback implements ReasonSelectListener {
    public final DebitCardChangeReasonActivity activity;

    public ChangeReasonCallback(DebitCardChangeReasonActivity debitCardChangeReasonActivity) {
        this.activity = debitCardChangeReasonActivity;
    }
}
