/*
 * Date callback that writes the picked date twice: as readable "dd MMM yyyy" text in the birthday
 * field, and as a "yyyy-MM-dd" value kept on the activity. It then rechecks the button state.
 */
package app.evravio.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elvera.mbanking.view.evraVio.EvraVioV2Activity;

import com.elvera.mbanking.databinding.PaymentFormBinding;

public final class EvraVioDateListener implements DatePickerDialog.OnDateSetListener {
    public final EvraVioV2Activity activity;

    public EvraVioDateListener(EvraVioV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        EvraVioV2Activity activity = this.activity;
        ((PaymentFormBinding) activity.getBinding()).birthDayTextView.setText(activity.formatDate(year, month, day, "dd MMM yyyy"));
        activity.setSelectedDate(activity.formatDate(year, month, day, "yyyy-MM-dd"));
        // Runs last so the button check sees the newly stored date.
        activity.updateButtonState();
    }
}
