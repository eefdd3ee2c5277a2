/*
 * Shared, stateless NumberPicker formatter that zero-pads each value to at least two digits: 7
 * shows as "07", 12 as "12" and 123 as "123".
 */
package app.format;

import android.widget.NumberPicker;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class TwoDigitFormatter implements NumberPicker.Formatter {
   public static final TwoDigitFormatter INSTANCE = new TwoDigitFormatter();

   public final String format(int i) {
      String format = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
      Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
      return format;
   }
}
