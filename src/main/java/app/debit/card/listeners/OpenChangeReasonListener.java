/*
 * Confirmation callback that opens the debit card change reason screen from the card activity once
 * the user confirms in the bottom sheet.
 */
package app.debit.card.listeners;

import android.content.Intent;

import com.elvera.mbanking.mvvm.presentation.debit.view.DebitCardChangeReasonActivity;
import com.elvera.mbanking.mvvm.presentation.debit.view.MyCardActivity;

import app.ui.sheet.ConfirmationBottomSheet;

public final class OpenChangeReasonListener implements ConfirmationBottomSheet.FillListener {
    public final MyCardActivity cardActivity;

    public OpenChangeReasonListener(MyCardActivity myCardActivity) {
        this.cardActivity = myCardActivity;
    }

    @Override // app.ui.sheet.ConfirmationBottomSheet.FillListener
    public final void onFill() {
        MyCardActivity myCardActivity = this.cardActivity;
        // The card activity is both the Intent context and the starter. No extras are attached, so
        // the reason screen gets no data from here.
        myCardActivity.startActivity(new Intent(myCardActivity, DebitCardChangeReasonActivity.class));
    }
}
