/*
 * Wraps a form whose root is a ScrollView, so the whole form scrolls as one unit. It exposes four
 * custom edit-text inputs, a submit button and one label text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MncBankEditText;

public final class ScrollBankFormBinding implements ViewBinding {
   public final ScrollView rootView;
   public final Button submitButton;
   public final MncBankEditText firstInput;
   public final MncBankEditText secondInput;
   public final TextView labelText;
   public final MncBankEditText thirdInput;
   public final MncBankEditText fourthInput;

   /**
    * passcodeText, textView7 and descText are not stored. The four inputs share one type and
    * labelText sits between the second and the third. Argument order alone therefore decides which
    * field gets which input.
    */
   public ScrollBankFormBinding(ScrollView rootView, Button submitButton, MncBankEditText firstInput,
      MncBankEditText secondInput, TextView labelText, MncBankEditText thirdInput,
      MncBankEditText fourthInput, TextView passcodeText, TextView textView7, TextView descText) {
      this.rootView = rootView;
      this.submitButton = submitButton;
      this.firstInput = firstInput;
      this.secondInput = secondInput;
      this.labelText = labelText;
      this.thirdInput = thirdInput;
      this.fourthInput = fourthInput;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

}
