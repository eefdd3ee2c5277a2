package app.format;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps only the inserted characters that, each on its own, fully match the regex.
 */
public final class RegexInputFilter implements InputFilter {
   public final String regex;

   public RegexInputFilter(String str) {
      this.regex = str;
   }

   public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
      String str = this.regex;
      Intrinsics.checkNotNullParameter(str, "$regex");
      Intrinsics.checkNotNullParameter(charSequence, "source");
      Intrinsics.checkNotNullParameter(spanned, "dest");
      StringBuilder sb = new StringBuilder();

      // Each character is matched alone, so the pattern should describe one character, such as
      // "[0-9]".
      for (int i5 = i; i5 < i2; i5++) {
         char value = charSequence.charAt(i5);
         String str2 = String.valueOf(value);
         Intrinsics.checkNotNullParameter(str, "pattern");
         Pattern compile = Pattern.compile(str);
         Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
         Intrinsics.checkNotNullParameter(compile, "nativePattern");
         Intrinsics.checkNotNullParameter(str2, "input");
         if (compile.matcher(str2).matches()) {
            sb.append(value);
         }
      }

      // Null keeps the input unchanged. Otherwise the kept characters replace it: "a1b" with
      // "[0-9]" becomes "1".
      return sb.length() == i2 - i ? null : sb.toString();
   }
}
