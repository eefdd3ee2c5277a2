/*
 * On click, if the switch is on, turns it off and opens a schedule sheet whose choice goes to
 * PelveLinConfirmationDateListener.
 */
package app.pelvelin.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.view.transferbifast.PelveLinConfirmationActivity;

import com.elvera.mbanking.databinding.ActivityBiFastConfirmationBinding;
import app.ui.sheet.ScheduleSheet;

public final class ConfirmCheckboxClickListener implements View.OnClickListener {
    public final ActivityBiFastConfirmationBinding binding;
    public final PelveLinConfirmationActivity activity;

    @Override
    public final void onClick(View v) {
        // The sheet is built on every click, even when the switch is off and the sheet is never
        // shown.
        ScheduleSheet sheet = new ScheduleSheet(new PelveLinConfirmationDateListener(binding, activity), null);
        // If the switch is off at click time, nothing visible happens.
        if (binding.switchMelmeRen.isChecked()) {
            // The switch is cleared before the sheet opens, so it reads unchecked while the sheet
            // is up.
            binding.switchMelmeRen.setChecked(false);
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            sheet.show(supportFragmentManager);
        }
    }

    public ConfirmCheckboxClickListener(ActivityBiFastConfirmationBinding binding, PelveLinConfirmationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
