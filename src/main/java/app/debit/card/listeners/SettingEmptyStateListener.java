/*
 * Routes the action button of the card settings empty state by card status. An expired card opens
 * the card type screen with a fixed change reason. No card, or a digital card in any other status,
 * opens the same screen without a reason. An inactive physical card opens activation with the card
 * number. Other statuses do nothing. Status and type are passed as enum names, so the receiving
 * screen has to read them back by name.
 */
package app.debit.card.listeners;

import android.content.Intent;

import com.elvera.mbanking.customview.MNCNewEmptyState.ButtonClickListener;
import com.elvera.mbanking.mvvm.presentation.debit.view.DebitCardActivationActivity;
import com.elvera.mbanking.mvvm.presentation.debit.view.DebitCardChangeTypeActivity;
import com.elvera.mbanking.mvvm.presentation.debit.view.DebitCardSettingActivity;

import kotlin.jvm.internal.Intrinsics;

import app.ui.callbacks.CardStatus;
import app.ui.callbacks.CardType;

public final class SettingEmptyStateListener implements ButtonClickListener {
    public final DebitCardSettingActivity activity;

    public SettingEmptyStateListener(DebitCardSettingActivity debitCardSettingActivity) {
        this.activity = debitCardSettingActivity;
    }

    @Override
    public final void onActionClicked() {
        DebitCardSettingActivity debitCardSettingActivity = this.activity;
        Intrinsics.checkNotNullParameter(debitCardSettingActivity, "this$0");
        CardStatus cardStatus = debitCardSettingActivity.cardStatus;
        // This branch is checked first, so an expired digital card takes it and gets the reason
        // extra.
        if (cardStatus == CardStatus.EXPIRED) {
            String statusName = cardStatus.name();
            String typeName = debitCardSettingActivity.cardType.name();
            Intrinsics.checkNotNullParameter(debitCardSettingActivity, "context");
            Intrinsics.checkNotNullParameter(statusName, "cardStatus");
            Intrinsics.checkNotNullParameter(typeName, "cardType");
            Intent intent = new Intent(debitCardSettingActivity, DebitCardChangeTypeActivity.class);
            intent.putExtra("extra_card_type", typeName);
            intent.putExtra("extra_card_status", statusName);
            // ChangeTypeConfirmListener forwards this extra to the change form when it is present.
            intent.putExtra("extra_card_change_reason", "Reason_4");
            debitCardSettingActivity.startActivity(intent);
        } else if (cardStatus == CardStatus.NO_CARD || debitCardSettingActivity.cardType == CardType.DIGITAL) {
            String statusName = cardStatus.name();
            String typeName = debitCardSettingActivity.cardType.name();
            Intrinsics.checkNotNullParameter(debitCardSettingActivity, "context");
            Intrinsics.checkNotNullParameter(statusName, "cardStatus");
            Intrinsics.checkNotNullParameter(typeName, "cardType");
            Intent intent = new Intent(debitCardSettingActivity, DebitCardChangeTypeActivity.class);
            intent.putExtra("extra_card_type", typeName);
            intent.putExtra("extra_card_status", statusName);
            debitCardSettingActivity.startActivity(intent);
        } else if (cardStatus == CardStatus.INACTIVE) {
            // The card number must be non-null; the check below throws before activation is
            // started otherwise.
            String cardNumber = debitCardSettingActivity.cardNumber;
            Intrinsics.checkNotNullParameter(debitCardSettingActivity, "context");
            Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
            Intent intent = new Intent(debitCardSettingActivity, DebitCardActivationActivity.class);
            intent.putExtra("extra_card_number", cardNumber);
            debitCardSettingActivity.startActivity(intent);
        }
    }
}
