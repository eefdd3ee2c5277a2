/*
 * Dialog fragment for choosing either a day of month or a month and year on NumberPicker wheels
 * inflated from date_picker_dialog. onCreateDialog seeds the wheels from today's date, then reads
 * optional arguments: a KEY of "monthyear" shows the month/year layout and may preset it from
 * keyExpDate, and any other key shows the day layout and may preset it from keyDateRepeat. The
 * positive and negative buttons get ConfirmDialogListener and CancelDialogListener, both built
 * with this fragment.
 */
package app.ui.sheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.elvera.mbanking.R;

import app.util3.AppHelper;

import java.util.Calendar;
import java.util.Objects;

public class DatePickerDialogFragment extends DialogFragment {

    /**
     * Callback for the chosen date; onCreateDialog never assigns it, so the host sets it.
     */
    public DateSetListener listener;
    public final AppHelper converter = new AppHelper();
    public NumberPicker datePicker;
    public NumberPicker monthPicker;
    public NumberPicker yearPicker;
    public TextView dateTitle;
    public TextView monthYearTitle;
    public LinearLayout dateLayout;
    public LinearLayout monthYearLayout;
    /**
     * Snapshot of the current date taken in onCreateDialog and used to seed the wheels.
     */
    public Calendar calendar;

    public interface DateSetListener {
        void onDateSet(int day, int month, int year);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        calendar = Calendar.getInstance();
        View dialogView = inflater.inflate(R.layout.date_picker_dialog, null);

        datePicker = dialogView.findViewById(R.id.pickerDate);
        monthPicker = dialogView.findViewById(R.id.picker_month);
        yearPicker = dialogView.findViewById(R.id.picker_year);

        dateTitle = dialogView.findViewById(R.id.titleDate);
        monthYearTitle = dialogView.findViewById(R.id.titleMonthYear);

        dateLayout = dialogView.findViewById(R.id.llDate);
        monthYearLayout = dialogView.findViewById(R.id.llMonthYear);

        // The day wheel stops at 28, so every value it offers exists in every month, February
        // included.
        datePicker.setMinValue(1);
        datePicker.setMaxValue(28);
        // Days above 28 fall back to the 1st
        int day = calendar.get(Calendar.DATE);
        if (day > 28) {
            datePicker.setValue(1);
        } else {
            datePicker.setValue(day);
        }

        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // Calendar.MONTH is zero-based, so 1 is added to fit the 1..12 wheel; for example, March
        // gives 2 + 1 = 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        monthPicker.setValue(month);

        int year = calendar.get(Calendar.YEAR);
        // Only the current year Y and Y + 1 can be chosen.
        yearPicker.setMinValue(year);
        yearPicker.setMaxValue(year + 1);
        yearPicker.setValue(year);

        Bundle args = getArguments();
        if (args != null) {
            String dateRepeat = args.getString("keyDateRepeat");
            String expDate = args.getString("keyExpDate");
            String key = args.getString("KEY");

            if (Objects.equals(key, "monthyear")) {
                // When KEY is monthyear, keyExpDate must be non-null or this throws. Characters
                // 0..1 go through formatDateByType with "y" to give the year, and characters 2..3
                // are parsed as the month, so "2712" gives "27" for the year and 12 for the month.
                if (!expDate.equals("")) {
                    yearPicker.setValue(Integer.parseInt(converter.formatDateByType(expDate.substring(0, 2), "y")));
                    monthPicker.setValue(Integer.parseInt(expDate.substring(2, 4)));
                }

                dateTitle.setVisibility(View.VISIBLE);
                monthYearTitle.setVisibility(View.GONE);

                dateLayout.setVisibility(View.GONE);
                monthYearLayout.setVisibility(View.VISIBLE);
            } else {
                // In this branch keyDateRepeat must be non-null. Values above 28 fall back to 1
                // just as today's date does, so "30" selects 1 and "15" selects 15.
                if (!dateRepeat.equals("")) {
                    int dd = Integer.parseInt(dateRepeat);
                    if (dd > 28) {
                        datePicker.setValue(1);
                    } else {
                        datePicker.setValue(dd);
                    }
                }

                dateTitle.setVisibility(View.GONE);
                monthYearTitle.setVisibility(View.VISIBLE);

                dateLayout.setVisibility(View.VISIBLE);
                monthYearLayout.setVisibility(View.GONE);
            }
        }

        builder.setView(dialogView);

        AlertDialog.Builder finalBuilder = builder.setPositiveButton(R.string.ok, new ConfirmDialogListener(this));
        finalBuilder.setNegativeButton(R.string.batal, new CancelDialogListener(this));

        return builder.create();
    }
}
