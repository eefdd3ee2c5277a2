/*
 * Handles a tap on the beneficiary field of the Sendiri transfer form. It first clears the
 * activity's initialized flag, then takes one of three paths. It shows an error sheet when
 * sourceAccountSingle is set or the second input is blank. It sends an account-list inquiry when
 * loadCount is 1. Otherwise it opens the beneficiary sheet filled with the loaded accounts whose
 * number differs from the second input.
 */
package app.transfer.listener;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.transferNew.view.TransferRekSendiriFormActivity;

import java.util.ArrayList;

import app.account.model.AccountListSibsReq;
import app.model.AccountDetail;
import app.ui.binding.FormWithAreaBinding;
import app.ui.sheet.GlobalErrorSheet;
import app.ui.sheet.SourceAccountSheet2;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public final class RekSendiriNextListener implements MNCNewEditText.OnEditTextClickListener {
    public final TransferRekSendiriFormActivity activity;
    public final FormWithAreaBinding binding;

    public RekSendiriNextListener(TransferRekSendiriFormActivity activity, FormWithAreaBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        TransferRekSendiriFormActivity activity = this.activity;
        FormWithAreaBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // RekSendiriSourceListener sets this flag to true and this listener sets it to false, so
        // after a click it shows which of the two ran last.
        activity.initialized = false;
        // The second input is trimmed before its length is checked, so text of only spaces, such
        // as "   ", counts as empty and shows the error sheet.
        if (activity.sourceAccountSingle || kotlin.text.StringsKt.trim(binding.secondInput.getText()).toString().length() <= 0) {
            String string = activity.getString(R.string.data_belum_terisi);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.data_belum_terisi)");
            String string2 = activity.getString(R.string.isi_rek_sumber_dulu);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.isi_rek_sumber_dulu)");
            String string3 = activity.getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.ok)");
            // RequestAmountCallback receives the error sheet's button action.
            GlobalErrorSheet sheet = new GlobalErrorSheet(string, string2, string3, R.drawable.ic_broken_heart, new RequestAmountCallback());
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            sheet.show(supportFragmentManager, sheet.getTag());
        } else if (activity.loadCount == 1) {
            AccountListSibsReq accountListSibsReq = new AccountListSibsReq();
            accountListSibsReq.setAccType("01001");
            // The c318 value is read decrypted from the realm helper's preferences.
            accountListSibsReq.setC318(activity.getRealmHelper().getDecryptedPref("c318"));
            accountListSibsReq.setPage(String.valueOf(activity.loadCount));
            activity.getSessionTracker().inquire(accountListSibsReq);
        } else {
            Iterable accounts = activity.beneAccounts;
            ArrayList filteredAccounts = new ArrayList<>();
            for (Object account : accounts) {
                // Each account number is compared with the second input after all whitespace is
                // removed. For example, input "1234 5678" becomes "12345678" and drops the account
                // with that number, so only accounts with a different number remain.
                if (!Intrinsics.areEqual(((AccountDetail) account).getAccNo(), app.util2.AppUtilsKt.removeWhitespace(((FormWithAreaBinding) activity.getBinding()).secondInput.getText()))) {
                    filteredAccounts.add(account);
                }
            }
            // The filtered list is stored on the activity as emptyAccounts and also replaces the
            // contents of the sheet's list.
            activity.emptyAccounts = filteredAccounts;
            SourceAccountSheet2 beneficiarySheet = activity.beneficiaryDialog;
            if (beneficiarySheet != null) {
                Intrinsics.checkNotNullParameter(filteredAccounts, "list");
                // Clearing the list before addAll means repeated clicks replace the list rather
                // than append to it.
                beneficiarySheet.getAccountList().clear();
                beneficiarySheet.getAccountList().addAll(filteredAccounts);
            }
            DialogFragment dialogFragment = activity.beneficiaryDialog;
            if (dialogFragment != null) {
                // A null beneficiaryDialog skips the show, and the dialog's own tag is reused as
                // the fragment tag.
                dialogFragment.show(activity.getSupportFragmentManager(), activity.beneficiaryDialog != null ? activity.beneficiaryDialog.getTag() : null);
            }
        }
    }
}
