/*
 * Editor-action handler that, when the keyboard's Done action fires, clears focus from the stored
 * field and hides the keyboard.
 */
package app.format;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ClearFocusOnDoneListener implements TextView.OnEditorActionListener {
   public final EditText editText;

   public ClearFocusOnDoneListener(EditText editText2) {
      this.editText = editText2;
   }

   public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
      EditText editText = this.editText;
      Intrinsics.checkNotNullParameter(editText, "$this_setupClearFocusOnDone");
      // Returning false for any other action leaves it to the default handling, while the true
      // below marks Done as consumed.
      if (i != EditorInfo.IME_ACTION_DONE) {
         return false;
      }
      editText.clearFocus();
      ViewExtensionsKt.hideKeyboard(editText, false);
      return true;
   }
}
