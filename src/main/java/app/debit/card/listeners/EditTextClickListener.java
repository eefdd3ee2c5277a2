/*
 * Opens the change form's address list when its address field is tapped.
 */
package app.debit.card.listeners;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText.EditTextClickCallback;
import com.elvera.mbanking.mvvm.presentation.debit.view.DebitCardChangeFormActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EditTextClickListener implements EditTextClickCallback {
    public final DebitCardChangeFormActivity activity;

    public EditTextClickListener(DebitCardChangeFormActivity debitCardChangeFormActivity) {
        this.activity = debitCardChangeFormActivity;
    }

    @Override
    public final void onClick(View view) {
        DebitCardChangeFormActivity debitCardChangeFormActivity = this.activity;
        Intrinsics.checkNotNullParameter(debitCardChangeFormActivity, "this$0");
        // Uses whatever list the activity holds at tap time; after ChangeResultListener resets it,
        // this is an empty list.
        debitCardChangeFormActivity.showAddressList(debitCardChangeFormActivity.addressList);
    }
}
