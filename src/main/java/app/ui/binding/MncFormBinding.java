/*
 * View binding holder for a form rooted in a LinearLayout. It exposes four custom bank edit-text
 * inputs, a button, and label, title, subtitle and detail text views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvera.mbanking.customview.MncBankEditText;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MncFormBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final MncBankEditText firstInput;

   @NonNull
   public final Button button;

   @NonNull
   public final TextView labelView;

   @NonNull
   public final MncBankEditText secondInput;

   @NonNull
   public final MncBankEditText thirdInput;

   @NonNull
   public final MncBankEditText fourthInput;

   @NonNull
   public final TextView titleView;

   @NonNull
   public final TextView subtitleView;

   @NonNull
   public final TextView detailView;

   /**
    * Thirteen views come in and ten are kept, since textView, textView2 and textView3 are accepted
    * but not stored. Arguments are positional, so swapping two MncBankEditText or two TextView
    * arguments still compiles but binds fields to the wrong views.
    */
   public MncFormBinding(@NonNull LinearLayout rootView, @NonNull MncBankEditText firstInput,
         @NonNull Button button, @NonNull TextView labelView, @NonNull MncBankEditText
         secondInput, @NonNull MncBankEditText thirdInput, @NonNull MncBankEditText
         fourthInput, @NonNull TextView titleView, @NonNull TextView textView,
         @NonNull TextView textView2, @NonNull TextView subtitleView, @NonNull TextView textView3,
         @NonNull TextView detailView) {
      this.rootView = rootView;
      this.firstInput = firstInput;
      this.button = button;
      this.labelView = labelView;
      this.secondInput = secondInput;
      this.thirdInput = thirdInput;
      this.fourthInput = fourthInput;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.detailView = detailView;
   }

   @Override
   @NonNull
   public View getRoot() {
      // Returns the LinearLayout root given to the constructor.
      return rootView;
   }
}
