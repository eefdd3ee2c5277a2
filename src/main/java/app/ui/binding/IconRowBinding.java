/*
 * Groups a RelativeLayout row with three image icons and a title text view. Each of the five
 * constructor arguments goes straight into the final field of the same name. getRoot exposes the
 * RelativeLayout so the row can be attached.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class IconRowBinding implements ViewBinding {
   public final RelativeLayout rootView;
   public final AppCompatImageView iconFirst;
   public final AppCompatImageView iconSecond;
   public final AppCompatImageView iconThird;
   public final TextView titleText;

   public IconRowBinding(RelativeLayout rootView, AppCompatImageView iconFirst,
      AppCompatImageView iconSecond, AppCompatImageView iconThird, TextView titleText) {
      this.rootView = rootView;
      this.iconFirst = iconFirst;
      this.iconSecond = iconSecond;
      this.iconThird = iconThird;
      this.titleText = titleText;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

}
