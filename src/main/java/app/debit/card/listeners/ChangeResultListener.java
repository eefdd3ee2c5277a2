/*
 * Handles the result of a screen launched from the card change form. A result code of 4000 clears
 * the delivery address everywhere the form keeps it: the text field, the cached address list and
 * the selected address. It then re-evaluates the continue button and emits true on the view
 * model's flow. Any other result code leaves the form untouched.
 */
package app.debit.card.listeners;

import com.elvera.mbanking.mvvm.presentation.debit.view.DebitCardChangeFormActivity;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.elvera.mbanking.databinding.ActivityDebitCardChangeFormBinding;

public final class ChangeResultListener implements ActivityResultCallback<ActivityResult> {
    public final DebitCardChangeFormActivity activity;

    @Override
    public final void onActivityResult(ActivityResult obj) {
        DebitCardChangeFormActivity debitCardChangeFormActivity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(debitCardChangeFormActivity, "this$0");
        // Only this exact code acts, so a cancelled result or RESULT_OK (-1) falls through and
        // keeps the current address.
        if (result.getResultCode() == 4000) {
            ((ActivityDebitCardChangeFormBinding) debitCardChangeFormActivity.getBinding()).edtCardDeliveryAddress.setText("");
            debitCardChangeFormActivity.addressList = EmptyList.INSTANCE;
            debitCardChangeFormActivity.deliveryAddress = null;
            // Runs after both address values are cleared, so the button state reflects the now
            // missing address.
            debitCardChangeFormActivity.updateContinueButtonState();
            // Reloads the addresses (with the new one) and opens the picker.
            debitCardChangeFormActivity.getViewModel().getHoldBalanceToggles().tryEmit(Boolean.TRUE);
        }
    }

    public ChangeResultListener(DebitCardChangeFormActivity debitCardChangeFormActivity) {
        this.activity = debitCardChangeFormActivity;
    }
}
