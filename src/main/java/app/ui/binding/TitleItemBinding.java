/*
 * Holds a LinearLayout item with a single title TextView. Both constructor arguments become
 * fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TitleItemBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final TextView titleText;

   public TitleItemBinding(LinearLayout rootView, TextView titleText) {
      this.rootView = rootView;
      this.titleText = titleText;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

}
