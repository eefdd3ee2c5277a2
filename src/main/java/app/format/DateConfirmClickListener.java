/*
 * Confirm handler for a month-and-year picker dialog. It joins the two picker values into text and
 * parses that back into a Date. The Date, rendered in the caller's output pattern, goes to the
 * submit callback, and then the dialog is dismissed. All four collaborators come in through the
 * constructor and are read once per click.
 */
package app.format;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ui.binding.DayPickerBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DateConfirmClickListener implements View.OnClickListener {
    public final DayPickerBinding binding;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final Function1 onSubmit;
    public final SimpleDateFormat outputFormat;

    public DateConfirmClickListener(DayPickerBinding dayPickerBinding, androidx.appcompat.app.AlertDialog alertDialog2,
                                    Function1 function1, SimpleDateFormat simpleDateFormat) {
        this.binding = dayPickerBinding;
        this.dialog = alertDialog2;
        this.onSubmit = function1;
        this.outputFormat = simpleDateFormat;
    }

    @Override
    public final void onClick(View view) {
        try {
            DayPickerBinding dayPickerBinding = this.binding;
            androidx.appcompat.app.AppCompatDialog appDialog = this.dialog;
            Function1 function1 = this.onSubmit;
            SimpleDateFormat simpleDateFormat = this.outputFormat;
            Intrinsics.checkNotNullParameter(dayPickerBinding, "$this_apply");
            Intrinsics.checkNotNullParameter(appDialog, "$dialog");
            Intrinsics.checkNotNullParameter(function1, "$onSubmit");
            Intrinsics.checkNotNullParameter(simpleDateFormat, "$outputFormat");

            // A month picker at 7 gives text starting with "7/" followed by the year value, and
            // the "M/yyyy" parse below turns it into the first day of that month.
            String str =
                    dayPickerBinding.monthPicker.getValue() + "/" + dayPickerBinding.yearPicker.getValue();
            Date parse = new SimpleDateFormat("M/yyyy", Locale.getDefault()).parse(str);
            // If parsing yields no Date, the callback is skipped but the dialog still closes. A
            // ParseException instead escapes through the catch and leaves the dialog open.
            if (parse != null) {
                String format = simpleDateFormat.format(parse);
                Intrinsics.checkNotNullExpressionValue(format, "outputFormat.format(date)");
                function1.invoke(format);
            }
            appDialog.dismiss();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception (such as ParseException) without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
