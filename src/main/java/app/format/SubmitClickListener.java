/*
 * Click handler for the day-picker dialog that passes only the month picker's value, as a decimal
 * string, to the submit callback and then dismisses the dialog.
 */
package app.format;

import android.view.View;

import app.ui.binding.DayPickerBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitClickListener implements View.OnClickListener {
    public final Function1 onSubmit;
    public final DayPickerBinding binding;
    public final androidx.appcompat.app.AlertDialog dialog;

    public SubmitClickListener(Function1 function1, DayPickerBinding dayPickerBinding,
                               androidx.appcompat.app.AlertDialog alertDialog2) {
        this.onSubmit = function1;
        this.binding = dayPickerBinding;
        this.dialog = alertDialog2;
    }

    @Override
    public final void onClick(View view) {
        Function1 function1 = this.onSubmit;
        DayPickerBinding dayPickerBinding = this.binding;
        androidx.appcompat.app.AppCompatDialog appDialog = this.dialog;
        Intrinsics.checkNotNullParameter(function1, "$onSubmit");
        Intrinsics.checkNotNullParameter(dayPickerBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(appDialog, "$dialog");

        // No padding is applied here, so a value of 3 is passed as "3" even if a two-digit
        // formatter displays it as "03".
        String valueOf = String.valueOf(dayPickerBinding.monthPicker.getValue());

        // The callback runs before dismiss, so an exception thrown from the callback leaves the
        // dialog open.
        function1.invoke(valueOf);
        appDialog.dismiss();
    }
}
