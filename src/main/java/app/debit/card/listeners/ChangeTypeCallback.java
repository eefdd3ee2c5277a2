package app.debit.card.listeners;

import com.elvera.mbanking.mvvm.presentation.debit.view.DebitCardChangeTypeActivity;

import app.debit.cardtype.DebitCardProductAdapter.DebitCardClickCallback;
import app.ui.extensions.UiState;

/**
 * Keeps the activity and the UiState it was built with. Both fields are final.
 */
public final class ChangeTypeCallback implements DebitCardClickCallback {
    public final DebitCardChangeTypeActivity activity;
    public final UiState data;

    public ChangeTypeCallback(DebitCardChangeTypeActivity debitCardChangeTypeActivity, UiState state) {
        this.activity = debitCardChangeTypeActivity;
        this.data = state;
    }
}
