/*
 * Date-set handler that writes the picked day into the custom edit text in the caller's pattern
 * and then runs the submit callback. The picked values are first spelled out as day-month-year
 * text, parsed with a fixed dd-MM-yyyy pattern, and then re-formatted with formatTo.
 */
package app.format;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elvera.mbanking.customview.MNCNewEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.util3.AppHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

   public final String formatTo;
   public final MNCNewEditText editText;
   public final Function0 onSubmit;

   public DateSetListener(String formatTo, MNCNewEditText editText, Function0 onSubmit) {
      this.formatTo = formatTo;
      this.editText = editText;
      this.onSubmit = onSubmit;
   }

   public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
      String str = this.formatTo;
      MNCNewEditText mNCNewEditText = this.editText;
      Function0 function0 = this.onSubmit;
      Intrinsics.checkNotNullParameter(str, "$formatTo");
      Intrinsics.checkNotNullParameter(mNCNewEditText, "$this_showDatePickerDialog");
      Intrinsics.checkNotNullParameter(function0, "$onSubmit");
      // DatePicker months run from 0 to 11, hence the +1. Day 5 of month index 0 becomes "5-1-"
      // plus the year, and the numeric dd-MM-yyyy parse accepts the single digits.
      String dateText = dayOfMonth + "-" + (month + 1) + "-" + year;
      Intrinsics.checkNotNullParameter(str, "formatTo");
      Intrinsics.checkNotNullParameter("dd-MM-yyyy", "formatFrom");


      String displayText = "";
      try {
         boolean hasText = false;
         if (dateText != null) {
            if (dateText.length() > 0) {
               hasText = true;
            }
         }

         if (hasText) {
            Date parse = new SimpleDateFormat("dd-MM-yyyy").parse(dateText);
            String formattedDate = null;
            // formatTo must be a valid SimpleDateFormat pattern. A bad one throws
            // IllegalArgumentException, which the ParseException catch below does not handle.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str);
            if (parse != null) {
               formattedDate = simpleDateFormat.format(parse);
            }
            displayText = String.valueOf(formattedDate);
         }
      } catch (ParseException e) {
         AppHelper.recordException(e);
         displayText = String.valueOf(dateText);
      }

      mNCNewEditText.setText(displayText);
      function0.invoke();
   }
}
