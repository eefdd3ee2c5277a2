/*
 * Handles a tap on one account row of an AccountListBottomSheet used by CreatePinValidasiActivity.
 * It refreshes the sheet's account list, then, when a confirm listener is set, writes the choice
 * straight into the activity held by that listener: the masked number goes into the first input,
 * which is made inactive, the full number is stored as the card number, the submit button is
 * re-evaluated and the activity's card sheet is closed.
 */
package app.ui.sheet;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.setPinCC.CreatePinValidasiActivity;

import app.createpin.validasi.SubmitClickedCallback;
import app.model.AccountDetail;

public final class CreditCardSelectClickListener implements View.OnClickListener {
    public final AccountListBottomSheet owner;
    public final AccountDetail data;
    public final int position;

    @Override
    public final void onClick(View view) {
        AccountListBottomSheet owner = this.owner;
        AccountDetail data = this.data;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "$data");
        String accNo = data.getAccNo();
        // Only checks that the account number is non-null before any UI change; the value is read
        // again below.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(accNo, "data.acc_no");
        owner.populateAccountList();
        AccountListBottomSheet.ConfirmListener confirmListener = owner.confirmListener;
        if (confirmListener != null) {
            // The cast assumes the listener is a SubmitClickedCallback; any other ConfirmListener
            // implementation throws ClassCastException here.
            SubmitClickedCallback submitClickedCallback = (SubmitClickedCallback) confirmListener;
            CreatePinValidasiActivity createPinValidasiActivity = submitClickedCallback.activity;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createPinValidasiActivity, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "it");
            // The field displays the masked number while setCardNumber receives the unmasked
            // acc_no, so shown and stored values differ.
            createPinValidasiActivity.getBinding().firstInput.setText(data.getMaskingAccNo());
            MNCNewEditText mNCNewEditText = createPinValidasiActivity.getBinding().firstInput;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mNCNewEditText, "binding.edtCcNumber");
            mNCNewEditText.setInactive(true);
            String accNo2 = data.getAccNo();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(accNo2, "it.acc_no");
            createPinValidasiActivity.setCardNumber(accNo2);
            createPinValidasiActivity.updateSubmitButton();
            createPinValidasiActivity.getBottomSheetCC().dismiss();
        }
    }

    public CreditCardSelectClickListener(AccountListBottomSheet owner, AccountDetail data, int position) {
        this.owner = owner;
        this.data = data;
        this.position = position;
    }
}
