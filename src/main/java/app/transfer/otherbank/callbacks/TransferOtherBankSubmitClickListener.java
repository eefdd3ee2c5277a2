/*
 * Checks the other-bank transfer form on tap and, if it passes, opens the transfer-method sheet
 * primed with the entered amount. Source account, beneficiary bank, account number and amount are
 * each checked for blank text; a blank field sets its error flag on the activity and shows a red
 * info message. Those four activity flags then decide whether the sheet opens or the method field
 * is marked inactive.
 */
package app.transfer.otherbank.callbacks;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferOtherBankFormActivity;

import kotlin.text.StringsKt;

import app.debit.cardtype.TransferMethodAdapter;
import com.elvera.mbanking.databinding.ActivityTransferAntarBankFormBinding;
import app.ui.sheet.BaseSheetFragment;
import app.ui.sheet.TransferMethodSheet;
import app.util3.AppHelper;
public final class TransferOtherBankSubmitClickListener implements MNCNewEditText.EditTextClickCallback {
    public final ActivityTransferAntarBankFormBinding binding;
    public final TransferOtherBankFormActivity activity;

    public TransferOtherBankSubmitClickListener(ActivityTransferAntarBankFormBinding binding, TransferOtherBankFormActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ActivityTransferAntarBankFormBinding formBinding = binding;
        TransferOtherBankFormActivity formActivity = activity;
        // isBlank treats whitespace-only text as empty, so a field holding only spaces fails just
        // like an empty one.
        if (StringsKt.isBlank(formBinding.edtSourceAcc.getText())) {
            // The source-account check sets nameErrorShown, which the final test reads along with
            // the other three flags.
            formActivity.nameErrorShown = true;
            MNCNewEditText sourceInput = formBinding.edtSourceAcc;
            String message = formActivity.getResources().getString(R.string.isi_rek_sumber_dulu);
            sourceInput.setInfoMessage(message, R.color.colorRed_ca294d);
        }

        if (StringsKt.isBlank(formBinding.edtBeneficiaryBank.getText())) {
            formActivity.beneficiaryBankErrorShown = true;
            MNCNewEditText bankInput = formBinding.edtBeneficiaryBank;
            bankInput.setInfoMessage(
                    formActivity.getString(R.string.pilih_bank_terlebih_dahulu),
                    R.color.colorRed_ca294d);
        }

        // A blank account number also gives btnFav the background_rounded_red_no_fill drawable, in
        // addition to the field's message.
        if (StringsKt.isBlank(formBinding.edtBeneficiaryBankNum.getText())) {
            formActivity.bankNumErrorShown = true;
            ImageView backIcon = formBinding.btnFav;
            Drawable background = ContextCompat.getDrawable(formActivity, R.drawable.background_rounded_red_no_fill);
            backIcon.setBackground(background);
            MNCNewEditText accountNumberInput = formBinding.edtBeneficiaryBankNum;
            accountNumberInput.setInfoMessage(
                    formActivity.getString(R.string.masukkan_nomor_rekening_tujuan_terlebih_dahulu),
                    R.color.colorRed_ca294d);
        }

        if (StringsKt.isBlank(formBinding.edtTransferNominal.getText())) {
            formActivity.nominalErrorShown = true;
            MNCNewEditText nominalInput = formBinding.edtTransferNominal;
            nominalInput.setInfoMessage(
                    formActivity.getString(R.string.masukkan_nominal_transfer_terlebih_dahulu),
                    R.color.colorRed_ca294d);
        }

        // All four checks run before this test, so every blank field shows its message at once.
        // This method only sets the flags to true and never resets them, so a flag that is already
        // true on the activity also blocks the sheet.
        if (!formActivity.beneficiaryBankErrorShown
                && !formActivity.bankNumErrorShown
                && !formActivity.nominalErrorShown
                && !formActivity.nameErrorShown) {
            TransferMethodSheet methodSheet = formActivity.getTransferMethodSheet();
            BaseSheetFragment<?, ?> sheet;
            if (methodSheet != null) {
                // The amount text is passed through AppHelper.filterInput in its "integer" mode;
                // that result is stored as the sheet's selectedMethod and also used to build a new
                // TransferMethodAdapter, which replaces any adapter from an earlier tap.
                String input = AppHelper.filterInput(formActivity.getBinding().edtTransferNominal.getText(), "integer");
                methodSheet.selectedMethod = input;
                methodSheet.adapter = new TransferMethodAdapter(input);
            }

            // The sheet is fetched from the activity again rather than reusing methodSheet; when
            // the activity has none, nothing is shown.
            sheet = formActivity.getTransferMethodSheet();
            if (sheet != null) {
                FragmentManager supportFragmentManager = formActivity.getSupportFragmentManager();
                TransferMethodSheet shownSheet = (TransferMethodSheet) sheet.show(supportFragmentManager);
            }
        } else {
            // When any flag is true the sheet stays closed and the transfer-method field is marked
            // inactive instead.
            MNCNewEditText methodInput = formBinding.edtTransferMethod;
            methodInput.setInactive(true);
        }
    }
}
