/*
 * Stateless NumberPicker formatter, held as one shared INSTANCE, that pads each value to two
 * digits with %02d: 5 gives "05", while 10 and above print unchanged.
 */
package app.format;

import android.widget.NumberPicker;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class TwoDigitPickerFormatter implements NumberPicker.Formatter {
   public static final TwoDigitPickerFormatter INSTANCE = new TwoDigitPickerFormatter();

   public final String format(int value) {
      String formatted = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(value)}, 1));
      Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
      return formatted;
   }
}
