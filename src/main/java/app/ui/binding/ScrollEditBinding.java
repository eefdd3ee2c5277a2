/*
 * Holds a ScrollView-rooted form with two custom inputs and a submit button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elvera.mbanking.customview.MNCNewEditText;
import androidx.viewbinding.ViewBinding;

public final class ScrollEditBinding implements ViewBinding {
   public final ScrollView rootView;
   public final Button submitButton;
   public final MNCNewEditText firstInput;
   public final MNCNewEditText secondInput;

   /**
    * nameLayout and textView are not kept. secondInput comes after nameLayout in the parameter
    * list, so the LinearLayout must be passed between the two inputs.
    */
   public ScrollEditBinding(ScrollView rootView, Button submitButton, MNCNewEditText firstInput,
      LinearLayout nameLayout, MNCNewEditText secondInput, TextView textView) {
      this.rootView = rootView;
      this.submitButton = submitButton;
      this.firstInput = firstInput;
      this.secondInput = secondInput;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

}
