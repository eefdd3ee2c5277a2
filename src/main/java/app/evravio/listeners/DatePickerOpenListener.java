/*
 * Click handler that opens a date picker preset to today, in a calendar whose locale follows the
 * saved app language. It stops selection at the current moment and hands the chosen date to
 * EvraVioDateListener.
 */
package app.evravio.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import com.elvera.mbanking.view.evraVio.EvraVioV2Activity;

import kotlin.text.StringsKt;

import app.util2.AppUtilsKt;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DatePickerOpenListener implements View.OnClickListener {
    public final EvraVioV2Activity activity;

    public DatePickerOpenListener(EvraVioV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EvraVioV2Activity activity = this.activity;
        // A saved language equal to "en", ignoring case, gives an English calendar; every other
        // value, including null, falls back to Indonesian.
        Calendar instance = Calendar.getInstance(StringsKt.equals("en", AppUtilsKt.getSavedLanguage(activity), true) ? Locale.ENGLISH
                : new Locale("in", "ID"));
        int year = instance.get(Calendar.YEAR);
        // Calendar months are zero-based, the same convention DatePickerDialog expects for its
        // initial month.
        int month = instance.get(Calendar.MONTH);
        int day = instance.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(activity, new EvraVioDateListener(activity), year, month, day);
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.show();
    }
}
