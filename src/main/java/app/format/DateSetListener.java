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

   public DateSetListener(String str, MNCNewEditText mNCNewEditText, Function0 function0) {
      this.formatTo = str;
      this.editText = mNCNewEditText;
      this.onSubmit = function0;
   }

   public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
      String str = this.formatTo;
      MNCNewEditText mNCNewEditText = this.editText;
      Function0 function0 = this.onSubmit;
      Intrinsics.checkNotNullParameter(str, "$formatTo");
      Intrinsics.checkNotNullParameter(mNCNewEditText, "$this_showDatePickerDialog");
      Intrinsics.checkNotNullParameter(function0, "$onSubmit");
      // DatePicker months are zero-based, hence the +1. Day 5 with month index 2 gives "5-3-" plus
      // the year, unpadded, which the "dd-MM-yyyy" parse accepts.
      String dateText = i3 + "-" + (i2 + 1) + "-" + i;
      Intrinsics.checkNotNullParameter(str, "formatTo");
      Intrinsics.checkNotNullParameter("dd-MM-yyyy", "formatFrom");


      String str2 = "";
      try {
         boolean z = false;
         // dateText is built by concatenation, so it is never empty and the format branch always
         // runs.
         if (dateText != null) {
            if (dateText.length() > 0) {
               z = true;
            }
         }

         if (z) {
            Date parse = new SimpleDateFormat("dd-MM-yyyy").parse(dateText);
            String str3 = null;
            // formatTo is a SimpleDateFormat pattern. An invalid pattern throws
            // IllegalArgumentException, which is not caught here.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str);
            if (parse != null) {
               str3 = simpleDateFormat.format(parse);
            }
            str2 = String.valueOf(str3);
         }
      } catch (ParseException e) {
         // On a parse failure, the raw "d-M-yyyy" text is shown instead.
         AppHelper.recordException(e);
         str2 = String.valueOf(dateText);
      }

      mNCNewEditText.setText(str2);
      // onSubmit runs after the text is set, so it can read the new value.
      function0.invoke();
   }
}
