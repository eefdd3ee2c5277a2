package app.ui.sheet;

import android.content.DialogInterface;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final DatePickerDialogFragment this$0;

    public ConfirmDialogListener(DatePickerDialogFragment fragment) {
        this.this$0 = fragment;
    }

    /**
     * Passes date, month and year picker values in that argument order; this listener does not
     * close the dialog.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.this$0.listener.onDateSet(this.this$0.datePicker.getValue(), this.this$0.monthPicker.getValue(), this.this$0.yearPicker.getValue());
    }
}
