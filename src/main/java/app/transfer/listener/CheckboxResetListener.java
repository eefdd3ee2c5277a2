/*
 * On the transfer confirmation screen, a click turns off a checked switch and opens a schedule
 * sheet. If the switch is already off, the click has no visible effect.
 */
package app.transfer.listener;

import android.view.View;

import com.elvera.mbanking.view.transferNew.view.TransferConfirmationActivity;

import com.elvera.mbanking.databinding.TransferConfirmationBinding;
import app.ui.sheet.ScheduleSheet;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;

public final class CheckboxResetListener implements View.OnClickListener {
    public final TransferConfirmationBinding binding;
    public final TransferConfirmationActivity activity;

    public CheckboxResetListener(TransferConfirmationBinding binding, TransferConfirmationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        TransferConfirmationBinding binding = this.binding;
        TransferConfirmationActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The sheet is built on every click, even when it is not shown. Its
        // TransferScheduleCallback gets the same binding and activity as this listener.
        ScheduleSheet sheet = new ScheduleSheet(new TransferScheduleCallback(binding, activity), null);
        if (binding.switchMelmeRen.isChecked()) {
            // The switch is unchecked before the sheet is shown, so it reads as off while the
            // sheet is open.
            binding.switchMelmeRen.setChecked(false);
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            sheet.show(supportFragmentManager);
        }
    }
}
