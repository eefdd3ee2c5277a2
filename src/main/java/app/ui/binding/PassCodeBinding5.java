/*
 * Holds a LinearLayout pass-code screen: the custom pass-code input, a button, an icon and a title
 * text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCBankPassCodeEditText;

public final class PassCodeBinding5 implements ViewBinding {
   public final LinearLayout rootView;
   public final Button button;
   public final MNCBankPassCodeEditText passCodeInput;
   public final AppCompatImageView iconImage;
   public final TextView titleText;

   /**
    * errorGeneratedText is not stored. It sits next to titleText and has the same type, so only
    * argument position decides which view becomes titleText.
    */
   public PassCodeBinding5(LinearLayout rootView, Button button, MNCBankPassCodeEditText passCodeInput,
      AppCompatImageView iconImage, TextView errorGeneratedText, TextView titleText) {
      this.rootView = rootView;
      this.button = button;
      this.passCodeInput = passCodeInput;
      this.iconImage = iconImage;
      this.titleText = titleText;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

}
