/*
 * Holds a LinearLayout screen with a toolbar, a RadioGroup, a divider, a button, one text view and
 * a nested CardInfoBinding2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvera.mbanking.customview.MNCBankToolbar;
import androidx.viewbinding.ViewBinding;

public final class RadioOptionBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final MNCBankToolbar toolbar;
   public final RadioGroup radioGroup;
   public final View divider;
   public final TextView titleText;
   public final CardInfoBinding2 includeBinding;
   public final Button button;

   /**
    * Six arguments are not kept: option1, option2 and option3, the RadioButton option2Desc, the
    * text option1Desc and titleLayout. Only the root, toolbar, radioGroup, divider, submitText,
    * includeBinding and button are stored.
    */
   public RadioOptionBinding(LinearLayout rootView, RadioButton option1, TextView option1Desc,
      LinearLayout titleLayout, MNCBankToolbar toolbar, RadioGroup radioGroup, RadioButton option2,
      View divider, RadioButton option2Desc, TextView submitText, RadioButton option3,
      CardInfoBinding2 includeBinding, Button button) {
      this.rootView = rootView;
      this.toolbar = toolbar;
      this.radioGroup = radioGroup;
      this.divider = divider;
      // There is no titleText parameter; this field holds the view passed as submitText.
      this.titleText = submitText;
      this.includeBinding = includeBinding;
      this.button = button;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

}
