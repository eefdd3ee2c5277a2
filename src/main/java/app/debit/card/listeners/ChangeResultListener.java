package app.debit.card.listeners;

import com.elvera.mbanking.mvvm.presentation.debit.view.DebitCardChangeFormActivity;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ui.binding.PinEntryBinding;

public final class ChangeResultListener implements ActivityResultCallback {
    public final DebitCardChangeFormActivity activity;

    @Override
    public final void onActivityResult(Object obj) {
        DebitCardChangeFormActivity debitCardChangeFormActivity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        int i = DebitCardChangeFormActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(debitCardChangeFormActivity, "this$0");
        // Only result code 4000 is handled. Any other result leaves the form unchanged. The PIN
        // text, address list and delivery address are cleared before the button state is
        // recomputed.
        if (result.n == 4000) {
            ((PinEntryBinding) debitCardChangeFormActivity.getBinding()).firstPinEditText.setText("");
            debitCardChangeFormActivity.addressList = EmptyList.INSTANCE;
            debitCardChangeFormActivity.deliveryAddress = null;
            debitCardChangeFormActivity.updateContinueButtonState();
            debitCardChangeFormActivity.getViewModel().continueEnabled.i(Boolean.TRUE);
        }
    }

    public ChangeResultListener(DebitCardChangeFormActivity debitCardChangeFormActivity) {
        this.activity = debitCardChangeFormActivity;
    }
}
