/*
 * Gathers the views of a code-entry screen in a LinearLayout root: an OTPView, a button, an icon
 * and three text views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.OTPView;

public final class OtpVerifyBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final Button button;
   public final AppCompatImageView iconImage;
   public final OTPView otpView;
   public final TextView titleText;
   public final TextView subtitleText;
   public final TextView messageText;

   /**
    * fomeLayout, errorGeneratedText, errorMessageText and valueText are accepted but not kept, so
    * seven of the eleven references become fields. The TextView parameters are interleaved, so
    * only position matches them. Swapping two of them still compiles but binds the wrong view.
    */
   public OtpVerifyBinding(LinearLayout rootView, Button button, AppCompatImageView iconImage,
      LinearLayout fomeLayout, OTPView otpView, TextView errorGeneratedText, TextView titleText,
      TextView errorMessageText, TextView subtitleText, TextView messageText, TextView valueText) {
      this.rootView = rootView;
      this.button = button;
      this.iconImage = iconImage;
      this.otpView = otpView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.messageText = messageText;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

}
