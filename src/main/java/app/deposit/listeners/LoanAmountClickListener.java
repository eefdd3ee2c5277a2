/*
 * When the loan amount field is tapped, opens a nominal input sheet prefilled with that field's
 * current text. The entered value is passed as a String to a new LoanAmountUpdater on the same
 * loan simulation binding.
 */
package app.deposit.listeners;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;

import app.ui.sheet.InputBottomSheet;
import com.elvera.mbanking.databinding.FragmentKtaSimulationBinding;

public final class LoanAmountClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final KtaSimulationFragment loanFragment;

    public LoanAmountClickListener(KtaSimulationFragment ktaSimulationFragment) {
        this.loanFragment = ktaSimulationFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentKtaSimulationBinding threeInputFormBinding;
        KtaSimulationFragment ktaSimulationFragment = this.loanFragment;
        threeInputFormBinding = ktaSimulationFragment.binding;
        // If the binding is null, the tap is dropped without opening a sheet.
        if (threeInputFormBinding != null) {
            MNCNewEditText loanAmountInput = threeInputFormBinding.edtLoanAmount;
            String string = ktaSimulationFragment.getResources().getString(R.string.loan_amount);
            String string2 = ktaSimulationFragment.getResources().getString(R.string.input_the_loan_amount_you_want);
            // The trailing 10000 and 0 match the deposit amount sheet, so change both together if
            // the two forms should behave alike. Cancel is a no-op that returns Unit.
            loanAmountInput.showInputSheet(string, string2, threeInputFormBinding.edtLoanAmount.getText(), InputBottomSheet.InputType.NOMINAL_TYPE, value -> { new LoanAmountUpdater(threeInputFormBinding).invoke(String.valueOf(value)); return kotlin.Unit.INSTANCE; }, () -> kotlin.Unit.INSTANCE, 10000, 0);
        }
    }
}
