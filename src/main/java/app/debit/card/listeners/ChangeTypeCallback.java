/*
 * Connects the card-type screen's product list to the change flow. Each clicked product is handed,
 * together with the screen activity, to a ChangeTypeConfirmListener that runs at once.
 */
package app.debit.card.listeners;

import com.elvera.mbanking.mvvm.presentation.debit.view.DebitCardChangeTypeActivity;

import app.debit.cardtype.DebitCardProductAdapter.DebitCardClickCallback;
import app.ui.extensions.UiState;
import app.debit.model.DebitCardProductModel;

public final class ChangeTypeCallback implements DebitCardClickCallback {
    public final DebitCardChangeTypeActivity activity;
    public final UiState data;

    public ChangeTypeCallback(DebitCardChangeTypeActivity debitCardChangeTypeActivity, UiState state) {
        this.activity = debitCardChangeTypeActivity;
        this.data = state;
    }

    /** A chosen card product opens the change form for it (ChangeTypeConfirmListener). */
    @Override
    public void onItemClick(DebitCardProductModel item) {
        // The confirm listener is built and fired in the same call, so the form is started
        // directly from the click.
        new ChangeTypeConfirmListener(activity, item).onFill();
    }
}
