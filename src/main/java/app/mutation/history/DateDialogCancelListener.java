/*
 * Reacts to the date picker dialog being cancelled by setting the captured date field back to its
 * inactive state; the field's text is left as it was, so the earlier value stays.
 */
package app.mutation.history;

import android.content.DialogInterface;

import com.elvera.mbanking.customview.MNCNewEditText;

import kotlin.jvm.internal.Intrinsics;

public final class DateDialogCancelListener implements DialogInterface.OnCancelListener {
    public final MNCNewEditText dateField;

    public DateDialogCancelListener(MNCNewEditText mNCNewEditText) {
        this.dateField = mNCNewEditText;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        MNCNewEditText mNCNewEditText = this.dateField;
        Intrinsics.checkNotNullParameter(mNCNewEditText, "$edtDate");
        mNCNewEditText.setInactive(true);
    }
}
