/*
 * Wraps a LinearLayout row made of an icon image and a pair of title and subtitle text views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class InfoRowBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final ImageView iconImage;
   public final TextView titleText;
   public final TextView subtitleText;

   /**
    * The inner contentLayout argument is not stored, so only the icon and the two texts can be
    * reached.
    */
   public InfoRowBinding(LinearLayout rootView, ImageView iconImage, LinearLayout contentLayout,
      TextView titleText, TextView subtitleText) {
      this.rootView = rootView;
      this.iconImage = iconImage;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

}
