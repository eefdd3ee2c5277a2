package app.deposit.listeners;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;

import app.ui.binding.ScrollFormBinding5;
import app.ui.sheet.InputBottomSheet;

/**
 * Opens a nominal input sheet for the deposit amount. The field's current text is filled in.
 */
public final class DepositAmountClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final DepositSimulationFragment depositFragment;

    public DepositAmountClickListener(DepositSimulationFragment depositSimulationFragment) {
        this.depositFragment = depositSimulationFragment;
    }

    @Override
    public final void onClick(View view) {
        ScrollFormBinding5 scrollFormBinding;
        DepositSimulationFragment depositSimulationFragment = this.depositFragment;
        int defaultPosition = DepositSimulationFragment.defaultPosition;
        scrollFormBinding = depositSimulationFragment.binding;
        // With no binding there is no field to show or update, so the click is ignored.
        if (scrollFormBinding != null) {
            MNCNewEditText amountInput = scrollFormBinding.nameInput;
            String string = depositSimulationFragment.l5().getString(R.string.nominal_deposito);
            String string2 = depositSimulationFragment.l5().getString(R.string.input_deposit_amount_you_want);
            // The entered value goes to DepositAmountListener, which is tied to this same binding.
            MNCNewEditText.showInputSheet$default(amountInput, string, string2, scrollFormBinding.nameInput.getText(), InputBottomSheet.InputType.NOMINAL_TYPE, new DepositAmountListener(scrollFormBinding), null, 0, 0, 224);
        }
    }
}
