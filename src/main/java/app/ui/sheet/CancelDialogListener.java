package app.ui.sheet;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final DatePickerDialogFragment this$0;

    public CancelDialogListener(DatePickerDialogFragment fragment) {
        this.this$0 = fragment;
    }

    /**
     * Cancels the date dialog; the date listener is never called from here.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.this$0.getDialog().cancel();
    }
}
