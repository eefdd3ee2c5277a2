/*
 * Holds a RelativeLayout form with a custom toolbar, a button, a custom text input, a second input
 * of a separate custom type, an icon and a title text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCEditTextCount;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCNewToolbar;

public final class ToolbarFormBinding2 implements ViewBinding {
   public final RelativeLayout rootView;
   public final Button button;
   public final MNCNewEditText input;
   public final MNCEditTextCount countInput;
   public final MNCNewToolbar toolbar;
   public final AppCompatImageView iconImage;
   public final TextView titleText;

   /**
    * selectionBox is not kept. Some field names differ from their parameter names: iconImage is
    * taken from flagImage, and titleText from submitText. Anyone tracing a view back from the call
    * site must follow these two pairs.
    */
   public ToolbarFormBinding2(RelativeLayout rootView, Button button, MNCNewEditText input,
      MNCEditTextCount countInput, MNCNewToolbar toolbar, AppCompatImageView flagImage,
      LinearLayout selectionBox, TextView submitText) {
      this.rootView = rootView;
      this.button = button;
      this.input = input;
      this.countInput = countInput;
      this.toolbar = toolbar;
      this.iconImage = flagImage;
      this.titleText = submitText;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

}
