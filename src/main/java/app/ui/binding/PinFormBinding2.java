/*
 * Wraps a RelativeLayout form with four custom edit-text inputs, a button and a nested
 * BalanceBinding held as toolbarContent. The inputs are exposed as input1 to input4 in constructor
 * order. The order of the arguments therefore fixes which field holds which view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCNewToolbar;
import androidx.viewbinding.ViewBinding;

public final class PinFormBinding2 implements ViewBinding {
   public final RelativeLayout rootView;
   public final Button button;
   public final MNCNewEditText input1;
   public final MNCNewEditText input2;
   public final MNCNewEditText input3;
   public final MNCNewEditText input4;
   public final BalanceBinding toolbarContent;

   /**
    * The toolbar and both title texts are accepted and then dropped.
    */
   public PinFormBinding2(RelativeLayout rootView, Button button, MNCNewEditText input1, MNCNewEditText input2,
      MNCNewEditText input3, MNCNewEditText input4, BalanceBinding toolbarContent,
      MNCNewToolbar toolbar, TextView subTitleText, TextView titleText) {
      this.rootView = rootView;
      this.button = button;
      this.input1 = input1;
      this.input2 = input2;
      this.input3 = input3;
      this.input4 = input4;
      this.toolbarContent = toolbarContent;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

}
