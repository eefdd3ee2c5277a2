package app.pelvelin.ui;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.transferbifast.PelveLinFormActivity;

import com.elvera.mbanking.databinding.TransferForm2Binding;
import app.ui.sheet.InputBottomSheet;

/**
 * Opens an input sheet for the transfer amount in NOMINAL_TYPE mode, seeded with the field's
 * current text. The entered value is passed to PelveLinNominalListener and is not set here.
 */
public final class NominalFieldListener implements MNCNewEditText.OnEditTextClickListener {
    public final TransferForm2Binding binding;
    public final PelveLinFormActivity activity;

    @Override
    public final void onClick(View view) {
        binding.edtTransferNominal.showInputSheet(activity.getString(R.string.nominal_transfer), activity.getString(R.string.input_the_transfer_amount_min), binding.edtTransferNominal.getText(), InputBottomSheet.InputType.NOMINAL_TYPE, (kotlin.jvm.functions.Function1) new PelveLinNominalListener(activity), () -> kotlin.Unit.INSTANCE, 10000, 0);
    }

    public NominalFieldListener(TransferForm2Binding binding, PelveLinFormActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
