/*
 * Wraps a LinearLayout row and its one title text view, storing both as given. It does no lookup
 * or checking of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TitleRowBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final TextView titleText;

   public TitleRowBinding(LinearLayout rootView, TextView titleText) {
      this.rootView = rootView;
      this.titleText = titleText;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

}
