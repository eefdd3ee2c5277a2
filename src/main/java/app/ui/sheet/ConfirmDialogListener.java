package app.ui.sheet;

import android.content.DialogInterface;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final DatePickerDialogFragment fragment;

    public ConfirmDialogListener(DatePickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Passes date, month and year picker values in that argument order; this listener does not
     * close the dialog.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.listener.onDateSet(this.fragment.datePicker.getValue(), this.fragment.monthPicker.getValue(), this.fragment.yearPicker.getValue());
    }
}
