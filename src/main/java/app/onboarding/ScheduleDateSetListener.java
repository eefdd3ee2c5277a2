/*
 * Date-set callback for SetScheduleActivity that accepts a picked date only if it is not before
 * the start date captured at construction. An accepted date is stored in fundIndex, purposeIndex
 * and otherCount, and rebuilt as a Date. That Date is compared with the current time to set
 * isDataValid and shown as full text in the saved language. The second text view is then cleared
 * and the next button refreshed.
 */
package app.onboarding;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.onboarding.SetScheduleActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ui.binding.LinearAppBarBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final SetScheduleActivity activity;
    public final int startDay;
    /**
     * Compared directly with the picker's month argument, so it must use the same zero-based
     * months.
     */
    public final int startMonth;
    public final int startYear;

    public ScheduleDateSetListener(int startYear, int startMonth, int startDay, SetScheduleActivity setScheduleActivity) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
        this.activity = setScheduleActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        try {
            int startYear = this.startYear;
            int startMonth = this.startMonth;
            int startDay = this.startDay;
            SetScheduleActivity setScheduleActivity = this.activity;
            String[] permissions = SetScheduleActivity.REQUIRED_PERMISSIONS;
            Intrinsics.checkNotNullParameter(setScheduleActivity, "this$0");
            // Checks the year, then the month, then the day. With a start of month 5, day 10 in
            // the same year, month 5 day 9 is rejected and month 6 day 1 is accepted. A rejected
            // pick only shows a toast and changes no state.
            if (year < startYear || (year == startYear && (month < startMonth || (month == startMonth && dayOfMonth < startDay)))) {
                String string = setScheduleActivity.getString(R.string.msg_warning_select_schedule_video_call_date);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_w\u2026schedule_video_call_date)");
                // last argument is the default-arguments mask
                app.util2.AppUtilsKt.showCustomToast(setScheduleActivity, string);
                return;
            }
            setScheduleActivity.fundIndex = year;
            setScheduleActivity.updateNextButton();
            setScheduleActivity.purposeIndex = month;
            setScheduleActivity.otherCount = dayOfMonth;
            TextView textView = setScheduleActivity.getBinding().textView;
            int selectedYear = setScheduleActivity.fundIndex;
            int selectedMonth = setScheduleActivity.purposeIndex;
            int selectedDay = setScheduleActivity.otherCount;
            // DatePicker months are zero-based, hence the +1 so the month fits the MM field of the
            // dd-MM-yyyy pattern parsed next.
            String sb = app.util.AppUtils.newBuilderWithIntChar(selectedDay, '-').append(selectedMonth + 1).append('-').append(selectedYear).toString();
            Date date = new SimpleDateFormat("dd-MM-yyyy").parse(sb);
            String formattedDate;
            if (date != null) {
                long diff = date.getTime() - new Date().getTime();
                // Long division truncates toward zero, so isDataValid is false only when diff lies
                // from just over minus one day up to zero. For example, midnight today with now
                // ten hours later gives diff -36000000 and a quotient of 0, so the result is
                // false; a future date gives true.
                setScheduleActivity.isDataValid = Boolean.valueOf(diff / 86400000 != 0 || diff > 0);
                Intrinsics.checkNotNullParameter(setScheduleActivity, "context");
                Intrinsics.checkNotNullParameter(date, "value");
                // A saved language equal to en, ignoring case, picks English day and month names,
                // and any other value uses the in-ID locale.
                formattedDate = (kotlin.text.StringsKt.equals("en", app.util2.AppUtilsKt.getSavedLanguage(setScheduleActivity), true) ? new SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.ENGLISH) : new SimpleDateFormat("EEEE, dd MMMM yyyy", new Locale("in", "ID"))).format(date);
                Intrinsics.checkNotNullExpressionValue(formattedDate, "{\n            SimpleDate\u2026).format(value)\n        }");
            } else {
                setScheduleActivity.isDataValid = null;
                formattedDate = "";
            }
            textView.setText(formattedDate);
            setScheduleActivity.purposeText = "";
            // Called again after purposeText is cleared, so the button reflects both the new date
            // and the reset text.
            setScheduleActivity.updateNextButton();
            setScheduleActivity.getBinding().secondTextView.setText(setScheduleActivity.purposeText);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the checked ParseException without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
