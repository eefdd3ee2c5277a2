/*
 * Cancel handler for a date picker dialog that puts the linked custom edit text back into its
 * inactive state when the dialog is cancelled without a date being chosen.
 */
package app.format;

import android.content.DialogInterface;

import com.elvera.mbanking.customview.MNCNewEditText;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerCancelListener implements DialogInterface.OnCancelListener {
    public final MNCNewEditText editText;

    public DatePickerCancelListener(MNCNewEditText mNCNewEditText) {
        this.editText = mNCNewEditText;
    }

    public final void onCancel(DialogInterface dialogInterface) {
        MNCNewEditText mNCNewEditText = this.editText;
        Intrinsics.checkNotNullParameter(mNCNewEditText, "$this_showDatePickerDialog");
        mNCNewEditText.setInactive(true);
    }
}
