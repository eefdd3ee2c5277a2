/*
 * Opens a month-and-year picker when its edit field is tapped, seeded from firstEditText. The
 * result goes to ScheduleEndDateUpdater and a cancel to ScheduleEndDateResetter. The dialog reuses
 * the day-picker layout with both wheels visible: months 1 to 12 in two digits, and years limited
 * to the current and next year. The same SimpleDateFormat built from DateFormats.monthYear parses
 * the existing text and is handed to DateConfirmClickListener. Nothing is shown when the sheet has
 * no context.
 */
package app.ui.sheet;

import android.content.Context;
import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import androidx.appcompat.app.AlertDialog;
import app.format.DateConfirmClickListener;
import app.format.CloseDialogClickListener;
import app.format.TwoDigitPickerFormatter;
import app.ui.binding.DayPickerBinding;
import app.ui.binding.EditFieldsBinding;
import app.util3.DateFormats;
import kotlin.jvm.internal.Intrinsics;

public final class MonthYearPickerClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final ScheduleSheet owner;
    public final EditFieldsBinding binding;

    @Override
    public final void onClick(View view) {
        try {
            ScheduleSheet owner = this.owner;
            EditFieldsBinding binding = this.binding;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullParameter(binding, "$this_apply");
            Context it = owner.getContext();
            if (it != null) {
                String title = owner.requireContext().getString(R.string.choose_month_and_year);
                Intrinsics.checkNotNullExpressionValue(title, "requireContext().getStri\u2026ng.choose_month_and_year)");
                String text = binding.firstEditText.getText();
                String monthYear = DateFormats.monthYear;
                Intrinsics.checkNotNullExpressionValue(monthYear, "UNDIAN_AFTER_FORMAT");
                ScheduleEndDateUpdater scheduleEndDateUpdater = new ScheduleEndDateUpdater(binding, owner);
                ScheduleEndDateResetter scheduleEndDateResetter = new ScheduleEndDateResetter(binding);
                Intrinsics.checkNotNullParameter(it, "<this>");
                Intrinsics.checkNotNullParameter(title, "title");
                Intrinsics.checkNotNullParameter(text, "selectedMonthYear");
                Intrinsics.checkNotNullParameter(monthYear, "formatPattern");
                Intrinsics.checkNotNullParameter(scheduleEndDateUpdater, "onSubmit");
                Intrinsics.checkNotNullParameter(scheduleEndDateResetter, "onClose");
                AlertDialog.Builder builder = new AlertDialog.Builder(it);
                View dialogLayout = View.inflate(it, R.layout.layout_month_year_picker, null);
                Calendar instance = Calendar.getInstance();
                SimpleDateFormat format = new SimpleDateFormat(monthYear, Locale.getDefault());
                builder.setView(dialogLayout);
                // Back press and touches outside do not close this dialog.
                builder.setCancelable(false);
                AlertDialog create = builder.create();
                Intrinsics.checkNotNullExpressionValue(create, "builder.create()");
                DayPickerBinding bind = DayPickerBinding.bind(dialogLayout);
                bind.dayPickerTitleText.setText(title);
                // Calendar months run 0 to 11, so adding 1 shows 1 to 12 on the wheel.
                bind.monthPicker.setMinValue(instance.getActualMinimum(Calendar.MONTH) + 1);
                bind.monthPicker.setMaxValue(instance.getActualMaximum(Calendar.MONTH) + 1);
                bind.monthPicker.setFormatter(TwoDigitPickerFormatter.INSTANCE);
                // The year range is read before the field text is parsed into instance, so it is
                // always the current year and the next, e.g. 2025 to 2026.
                bind.yearPicker.setMinValue(instance.get(Calendar.YEAR));
                bind.yearPicker.setMaxValue(instance.get(Calendar.YEAR) + 1);
                // Empty text keeps the current month and year as the starting position.
                if (!(text.length() == 0)) {
                    Date parse = format.parse(text);
                    if (parse != null) {
                        Intrinsics.checkNotNullExpressionValue(parse, "parse(selectedMonthYear)");
                        instance.setTime(parse);
                    }
                }
                // instance.get(MONTH) is zero-based, so June, 5, shows as 6.
                bind.monthPicker.setValue(instance.get(Calendar.MONTH) + 1);
                // A parsed year outside the two-year range does not fit the wheel, and
                // NumberPicker moves it into range.
                bind.yearPicker.setValue(instance.get(Calendar.YEAR));
                bind.setText.setOnClickListener(new DateConfirmClickListener(bind, create, scheduleEndDateUpdater, format));
                bind.cancelText.setOnClickListener(new CloseDialogClickListener(scheduleEndDateResetter, create));
                create.show();
            }
        } catch (ParseException e) {
            // Text not matching DateFormats.monthYear raises ParseException, which leaves onClick
            // unchanged.
            throw sneakyThrow(e);
        }
    }

    public MonthYearPickerClickListener(ScheduleSheet owner, EditFieldsBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

    // Rethrows the checked exception unchanged, without declaring or wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception is thrown as is; the return type only
        // lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
