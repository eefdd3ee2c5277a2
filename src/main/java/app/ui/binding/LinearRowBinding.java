/*
 * Holds a LinearLayout row with a title text view and a value text view, for direct field access.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearRowBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final TextView titleText;
   public final TextView valueText;

   /**
    * The container argument is not stored; callers can reach only the root and the two texts.
    */
   public LinearRowBinding(LinearLayout rootView, LinearLayout container, TextView titleText,
      TextView valueText) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.valueText = valueText;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

}
