/*
 * Opens a start-day or start-date picker when its edit field is tapped, choosing which from the
 * recurrence type in the third field. For RECURRING it builds a non-cancelable AlertDialog whose
 * month wheel is reused as a day-of-month wheel and whose year wheel is hidden, wired through
 * SubmitClickListener and CloseDialogClickListener to StartDateSelectedHandler and
 * ScheduleStartDateLocker. For any other type it opens a themed DatePickerDialog on the second
 * field, limited to tomorrow through one year ahead, whose result goes to a DateSetListener
 * holding the output pattern, the field and ScheduleDateLockReset.
 */
package app.ui.sheet;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import androidx.appcompat.app.AlertDialog;
import app.format.DatePickerCancelListener;
import app.format.DateSetListener;
import app.format.CloseDialogClickListener;
import app.format.SubmitClickListener;
import app.format.TwoDigitFormatter;
import app.format.ViewExtensionsKt;
import m.i.a.w.schedule.ScheduleType;
import app.ui.binding.DayPickerBinding;
import app.ui.binding.EditFieldsBinding;
import app.util2.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DatePickerClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final EditFieldsBinding binding;
    public final ScheduleSheet owner;

    @Override
    public final void onClick(View view) {
        try {
            EditFieldsBinding binding = this.binding;
            ScheduleSheet owner = this.owner;
            Intrinsics.checkNotNullParameter(binding, "$this_apply");
            Intrinsics.checkNotNullParameter(owner, "this$0");
            String text = binding.thirdEditText.getText();
            Context requireContext = owner.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // The recurrence text is mapped with the sheet's context; every result other than
            // RECURRING takes the calendar-dialog path below.
            if (AppUtilsKt.toRecurrenceType(text, requireContext) == ScheduleType.RECURRING) {
                Context it = owner.getContext();
                // A null context means the fragment is not attached; the click is then dropped and
                // nothing is shown.
                if (it != null) {
                    String title = owner.requireContext().getString(R.string.choose_date);
                    Intrinsics.checkNotNullExpressionValue(title, "requireContext().getString(R.string.choose_date)");
                    String text2 = binding.secondEditText.getText();
                    StartDateSelectedHandler startDateSelectedHandler = new StartDateSelectedHandler(binding, owner);
                    ScheduleStartDateLocker scheduleStartDateLocker = new ScheduleStartDateLocker(binding);
                    Intrinsics.checkNotNullParameter(it, "<this>");
                    Intrinsics.checkNotNullParameter(title, "title");
                    Intrinsics.checkNotNullParameter(text2, "selectedDay");
                    Intrinsics.checkNotNullParameter(startDateSelectedHandler, "onSubmit");
                    Intrinsics.checkNotNullParameter(scheduleStartDateLocker, "onClose");
                    AlertDialog.Builder builder = new AlertDialog.Builder(it);
                    View dialogLayout = View.inflate(it, R.layout.layout_month_year_picker, null);
                    Calendar instance = Calendar.getInstance();
                    builder.setView(dialogLayout);
                    // Back press and touches outside do not close this dialog.
                    builder.setCancelable(false);
                    AlertDialog create = builder.create();
                    Intrinsics.checkNotNullExpressionValue(create, "builder.create()");
                    DayPickerBinding bind = DayPickerBinding.bind(dialogLayout);
                    NumberPicker numberPicker = bind.yearPicker;
                    Intrinsics.checkNotNullExpressionValue(numberPicker, "numberPickerYear");
                    // Only a day is chosen here, so the year wheel is hidden and the month wheel
                    // carries the day.
                    ViewExtensionsKt.hide(numberPicker);
                    bind.dayPickerTitleText.setText(title);
                    bind.monthPicker.setMinValue(instance.getActualMinimum(Calendar.DAY_OF_MONTH));
                    // getActualMinimum(DAY_OF_MONTH) is 1, so the wheel runs 1 to 28, and every
                    // value in that range exists in every month.
                    bind.monthPicker.setMaxValue(28);
                    bind.monthPicker.setFormatter(TwoDigitFormatter.INSTANCE);
                    // An empty field keeps today's day; otherwise the text is parsed as a bare
                    // day, e.g. "15" gives 15 January 1970, and only its day, 15, is read below.
                    if (!(text2.length() == 0)) {
                        Date parse = new SimpleDateFormat("dd", Locale.getDefault()).parse(text2);
                        if (parse != null) {
                            Intrinsics.checkNotNullExpressionValue(parse, "parse(selectedDay)");
                            instance.setTime(parse);
                        }
                    }
                    // With an empty field on the 29th to 31st this value exceeds the wheel's
                    // maximum of 28, and NumberPicker moves it back into range.
                    bind.monthPicker.setValue(instance.get(Calendar.DAY_OF_MONTH));
                    bind.setText.setOnClickListener(new SubmitClickListener(startDateSelectedHandler, bind, create));
                    bind.cancelText.setOnClickListener(new CloseDialogClickListener(scheduleStartDateLocker, create));
                    create.show();
                    // Returning here keeps the calendar-dialog branch below from also running.
                    return;
                }
                return;
            }
            MNCNewEditText mNCNewEditText = binding.secondEditText;
            Intrinsics.checkNotNullExpressionValue(mNCNewEditText, "edtScheduleStartDate");
            ScheduleDateLockReset scheduleDateLockReset = new ScheduleDateLockReset(binding, owner);
            Intrinsics.checkNotNullParameter(mNCNewEditText, "<this>");
            Intrinsics.checkNotNullParameter("dd MMMM yyyy", "formatTo");
            Intrinsics.checkNotNullParameter(scheduleDateLockReset, "onSubmit");
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            // Parsing uses dd MMM yyyy while results are written as dd MMMM yyyy; SimpleDateFormat
            // accepts both short and full month names when parsing.
            SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            // An empty field leaves the calendar at the current date and time as the starting
            // selection.
            if (!(mNCNewEditText.getText().length() == 0)) {
                Date parse2 = format.parse(mNCNewEditText.getText());
                if (parse2 != null) {
                    calendar.setTime(parse2);
                }
            }
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            Context context = mNCNewEditText.getContext();
            DateSetListener dateSetListener = new DateSetListener("dd MMMM yyyy", mNCNewEditText, scheduleDateLockReset);
            // Year, month and day are copied into the dialog here, so reusing calendar below for
            // the limits does not move the initial selection.
            DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.MNCDatePickerGreen, dateSetListener, year, month, day);
            Calendar date = Calendar.getInstance(Locale.getDefault());
            // Cancelling reports to DatePickerCancelListener with the field, separately from the
            // set path.
            datePickerDialog.setOnCancelListener(new DatePickerCancelListener(mNCNewEditText));
            DatePicker datePicker = datePickerDialog.getDatePicker();
            // Calendar is lenient, so day + 1 rolls over: from 31 March the minimum becomes 1
            // April, so today itself can never be picked. Hour and minute stay as calendar already
            // held them, midnight after a parse, otherwise the current time.
            calendar.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH) + 1);
            datePicker.setMinDate(calendar.getTimeInMillis());
            DatePicker datePicker2 = datePickerDialog.getDatePicker();
            // The maximum is the same day one year on; from 29 February the lenient Calendar turns
            // the next year's 29 February into 1 March.
            calendar.set(date.get(Calendar.YEAR) + 1, date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            datePicker2.setMaxDate(calendar.getTimeInMillis());
            datePickerDialog.show();
        } catch (ParseException e) {
            // A ParseException from either branch leaves onClick unchanged as an unchecked throw.
            throw sneakyThrow(e);
        }
    }

    /**
     * Both arguments are kept for every later click; onClick fails fast if either is null.
     */
    public DatePickerClickListener(EditFieldsBinding editFieldsBinding, ScheduleSheet scheduleSheet) {
        this.binding = editFieldsBinding;
        this.owner = scheduleSheet;
    }

    // Rethrows the checked exception unchanged, without declaring or wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception is thrown as is; the RuntimeException
        // return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
