/*
 * Receives the date picked in a dialog and writes it, formatted with the "dd MMMM yyyy" pattern
 * through the fragment's formatDate, into the captured field. It also marks that field inactive
 * and enables the form button.
 */
package app.mutation.history;

import android.app.DatePickerDialog;
import android.widget.Button;
import android.widget.DatePicker;

import com.elvera.mbanking.customview.MNCNewEditText;

import com.elvera.mbanking.databinding.FragmentMutationHistoryBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final MutationHistoryFragment fragment;
    public final MNCNewEditText dateField;

    public DatePickerListener(MutationHistoryFragment mutationHistoryFragment, MNCNewEditText mNCNewEditText) {
        this.fragment = mutationHistoryFragment;
        this.dateField = mNCNewEditText;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        MutationHistoryFragment mutationHistoryFragment = this.fragment;
        MNCNewEditText mNCNewEditText = this.dateField;
        Intrinsics.checkNotNullParameter(mutationHistoryFragment, "this$0");
        Intrinsics.checkNotNullParameter(mNCNewEditText, "$edtDate");
        // The binding may be null. In that case only the button step is skipped, and the field is
        // still updated.
        FragmentMutationHistoryBinding formBinding4 = mutationHistoryFragment.binding;
        Button button = formBinding4 != null ? formBinding4.button : null;
        if (button != null) {
            button.setEnabled(true);
        }
        mNCNewEditText.setInactive(true);
        // DatePicker delivers month zero-based (0 for January), and it is passed unchanged to
        // formatDate. For example, 5 March 2024 arrives as (2024, 2, 5).
        mNCNewEditText.setText(mutationHistoryFragment.formatDate(year, month, dayOfMonth, "dd MMMM yyyy"));
    }
}
