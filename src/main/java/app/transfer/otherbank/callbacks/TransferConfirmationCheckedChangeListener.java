/*
 * Reacts to the recurring-transfer switch on the confirmation screen. Turning it on opens a
 * ScheduleSheet that reports to a RecurringScheduleListener built from the switch binding and the
 * activity; turning it off sets the activity's isFormValid to false.
 */
package app.transfer.otherbank.callbacks;

import android.widget.CompoundButton;

import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferConfirmationTransferOtherBankActivity;

import app.ui.binding.EditFieldsBinding;
import app.ui.binding.SwitchRowBinding;
import app.ui.sheet.BaseSheetFragment;
import app.ui.sheet.ScheduleSheet;

public final class TransferConfirmationCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final TransferConfirmationTransferOtherBankActivity activity;
    public final SwitchRowBinding binding;

    public TransferConfirmationCheckedChangeListener(TransferConfirmationTransferOtherBankActivity activity, SwitchRowBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        TransferConfirmationTransferOtherBankActivity confirmationActivity = activity;
        SwitchRowBinding switchBinding = binding;
        if (isChecked) {
            // A new sheet and a new listener are created on every switch-on, so nothing from an
            // earlier sheet instance is reused; the second argument is passed as null.
            ScheduleSheet scheduleSheet = new ScheduleSheet(new RecurringScheduleListener(switchBinding, confirmationActivity), null);
            FragmentManager supportFragmentManager = confirmationActivity.getSupportFragmentManager();
            scheduleSheet.show(supportFragmentManager);
        } else confirmationActivity.isFormValid = false;
    }
}
