/*
 * Wraps a ScrollView form with two custom edit-text inputs, a third input of a separate custom
 * type, an icon and a submit button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCEditTextCount;
import com.elvera.mbanking.customview.MNCNewEditText;

public final class ScrollFormBinding4 implements ViewBinding {
   public final ScrollView rootView;
   public final Button submitButton;
   public final MNCNewEditText nameInput;
   public final MNCEditTextCount countInput;
   public final MNCNewEditText emailInput;
   public final AppCompatImageView iconImage;

   /**
    * The two leading TextViews, titleLabel and subtitleLabel, come before submitButton and are
    * discarded. nameInput and emailInput share a type, so their order in the call alone decides
    * which field holds which view.
    */
   public ScrollFormBinding4(ScrollView rootView, TextView titleLabel, TextView subtitleLabel,
      Button submitButton, MNCNewEditText nameInput, MNCEditTextCount countInput, MNCNewEditText emailInput,
      AppCompatImageView iconImage) {
      this.rootView = rootView;
      this.submitButton = submitButton;
      this.nameInput = nameInput;
      this.countInput = countInput;
      this.emailInput = emailInput;
      this.iconImage = iconImage;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

}
