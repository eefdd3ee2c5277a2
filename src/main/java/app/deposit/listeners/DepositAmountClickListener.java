/*
 * When the deposit amount field is tapped, opens a nominal input sheet prefilled with the field's
 * current text. The entered value is converted to a String and handed to a DepositAmountListener
 * built on the same binding; dismissing the sheet does nothing.
 */
package app.deposit.listeners;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;

import com.elvera.mbanking.databinding.FragmentDepositSimulationBinding;
import app.ui.sheet.InputBottomSheet;

public final class DepositAmountClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final DepositSimulationFragment depositFragment;

    public DepositAmountClickListener(DepositSimulationFragment depositSimulationFragment) {
        this.depositFragment = depositSimulationFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentDepositSimulationBinding scrollFormBinding;
        DepositSimulationFragment depositSimulationFragment = this.depositFragment;
        scrollFormBinding = depositSimulationFragment.binding;
        // A null binding means the tap is ignored and no sheet opens.
        if (scrollFormBinding != null) {
            MNCNewEditText amountInput = scrollFormBinding.edtDepositAmount;
            String string = depositSimulationFragment.getResources().getString(R.string.nominal_deposito);
            String string2 = depositSimulationFragment.getResources().getString(R.string.input_deposit_amount_you_want);
            // The confirm lambda creates a new DepositAmountListener for each entry, and the
            // cancel lambda just returns Unit. The trailing 10000 and 0 are numeric arguments
            // whose meaning is set by showInputSheet.
            amountInput.showInputSheet(string, string2, scrollFormBinding.edtDepositAmount.getText(), InputBottomSheet.InputType.NOMINAL_TYPE, value -> { new DepositAmountListener(scrollFormBinding).invoke(String.valueOf(value)); return kotlin.Unit.INSTANCE; }, () -> kotlin.Unit.INSTANCE, 10000, 0);
        }
    }
}
