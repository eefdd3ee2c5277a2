/*
 * Holds typed references to a ConstraintLayout form with one input field, a RelativeLayout content
 * area and three text views. Each of the six constructor arguments is stored in a final field of
 * the same name, and getRoot returns the root. The class keeps no state beyond these references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EditTextFormBinding2 implements ViewBinding {
   public final ConstraintLayout rootView;
   public final EditText inputEdit;
   public final RelativeLayout contentLayout;
   public final TextView titleText;
   public final TextView subtitleText;
   public final TextView valueText;

   public EditTextFormBinding2(ConstraintLayout rootView, EditText inputEdit,
      RelativeLayout contentLayout, TextView titleText, TextView subtitleText, TextView valueText) {
      this.rootView = rootView;
      this.inputEdit = inputEdit;
      this.contentLayout = contentLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.valueText = valueText;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

}
