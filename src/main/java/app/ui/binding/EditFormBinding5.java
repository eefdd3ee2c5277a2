/*
 * Wraps a ConstraintLayout-rooted form holding a button, an edit text, an image and four text
 * views, and gives typed, final access to each. The constructor takes views that are already
 * resolved. Nothing is looked up or checked here, so null arguments are stored as they are.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EditFormBinding5 implements ViewBinding {
   public final ConstraintLayout rootView;
   public final Button button;
   public final EditText editText;
   public final ImageView imageView;
   public final TextView titleText;
   public final TextView subtitleText;
   public final TextView valueText;
   public final TextView footerText;

   /**
    * contentLayout is received but not assigned to any field.
    */
   public EditFormBinding5(ConstraintLayout rootView, Button button, EditText editText, ImageView imageView,
      LinearLayout contentLayout, TextView titleText, TextView subtitleText, TextView valueText,
      TextView footerText) {
      this.rootView = rootView;
      this.button = button;
      this.editText = editText;
      this.imageView = imageView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.valueText = valueText;
      this.footerText = footerText;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

}
