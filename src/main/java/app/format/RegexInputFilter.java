/*
 * Input filter that keeps only those typed or pasted characters that, taken one at a time, fully
 * match the stored regex.
 */
package app.format;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class RegexInputFilter implements InputFilter {
   public final String regex;

   public RegexInputFilter(String regex) {
      this.regex = regex;
   }

   public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
      String pattern = this.regex;
      Intrinsics.checkNotNullParameter(pattern, "$regex");
      Intrinsics.checkNotNullParameter(charSequence, "source");
      Intrinsics.checkNotNullParameter(spanned, "dest");
      StringBuilder sb = new StringBuilder();

      for (int index = start; index < end; index++) {
         char value = charSequence.charAt(index);
         String character = String.valueOf(value);
         Intrinsics.checkNotNullParameter(pattern, "pattern");
         // The pattern is compiled again for each character, so an invalid regex throws
         // PatternSyntaxException only once there is at least one character to check.
         Pattern compile = Pattern.compile(pattern);
         Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
         Intrinsics.checkNotNullParameter(compile, "nativePattern");
         Intrinsics.checkNotNullParameter(character, "input");
         if (compile.matcher(character).matches()) {
            sb.append(value);
         }
      }

      // Returning null accepts the source unchanged. With "[0-9]", typing "5" keeps 1 of 1 and
      // returns null, while pasting "a1b2" keeps 2 of 4 and returns "12". A deletion keeps 0 of 0
      // and passes.
      return sb.length() == end - start ? null : sb.toString();
   }
}
