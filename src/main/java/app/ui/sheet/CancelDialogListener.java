package app.ui.sheet;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final DatePickerDialogFragment fragment;

    public CancelDialogListener(DatePickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Cancels the date dialog; the date listener is never called from here.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.getDialog().cancel();
    }
}
