/*
 * Fills the other-bank form from a saved favorite once a launched activity returns. The favorite
 * arrives as JSON in the preferences' placeholderText; Gson parses it, the activity's bankList is
 * searched for a bank with matching codes, and the matched bank, the favorite number and the
 * button state are pushed into the form. At the end placeholderText is set to "", so a later
 * result with no new favorite returns early.
 */
package app.transfer.otherbank.callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.gson.Gson;
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferOtherBankFormActivity;

import kotlin.jvm.internal.Intrinsics;

import app.billing.model.FavoriteAdditionalInfo;
import app.payment.model.BankItemAndMethodItem;
import app.payment.model.FavoriteTransferItem;
import com.elvera.mbanking.databinding.ActivityTransferAntarBankFormBinding;

public final class TransferOtherBankAccountMatchListener implements ActivityResultCallback<ActivityResult> {
    public final TransferOtherBankFormActivity activity;

    public TransferOtherBankAccountMatchListener(TransferOtherBankFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        TransferOtherBankFormActivity formActivity = activity;
        // Any result code other than RESULT_OK leaves the form untouched.
        boolean isOk = result.getResultCode() == Activity.RESULT_OK;
        // A null or empty placeholderText also returns early, so Gson is never handed an empty
        // string.
        if ((!isOk) || formActivity.getPreferences().placeholderText == null ||
                Intrinsics.areEqual(formActivity.getPreferences().placeholderText, ""))
            return;

        FavoriteTransferItem favoriteTransferItem = new Gson().fromJson(formActivity.getPreferences().placeholderText,
                FavoriteTransferItem.class);

        BankItemAndMethodItem matchedBank = null;

        // First bank whose codes match the favorite's additional info
        for (BankItemAndMethodItem bankItem : formActivity.bankList) {
            // Both biCode against bankCode and bicCode against bankBic have to match; without
            // additional info both sides compare against null, so only a bank whose two codes are
            // null could match.
            FavoriteAdditionalInfo additionalInfo = favoriteTransferItem.getFavoriteAdditionalInfo();
            if (Intrinsics.areEqual(bankItem.getBiCode(),
                    additionalInfo != null ? additionalInfo.getBankCode() : null) && Intrinsics.areEqual(bankItem.getBicCode(),
                            additionalInfo != null ? additionalInfo.getBankBic() : null)) {
                matchedBank = bankItem;
                break;
            }
        }

        // With no match the view model keeps whatever bank it already had, but the account number
        // below is still filled in.
        if (matchedBank != null)
            formActivity.getViewModel().setData(matchedBank);

        formActivity.getBinding().edtBeneficiaryBankNum.setText(app.util2.AppUtilsKt.groupWithSpaces(favoriteTransferItem.getFavoriteNumber()));
        // Runs after the account-number field is set, so the button state counts the new number.
        formActivity.updateContinueButton();
        // Cleared only on this success path; any early return leaves placeholderText as it was.
        formActivity.getPreferences().placeholderText = "";
    }
}
