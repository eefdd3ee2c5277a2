/*
 * View binding holder for a ConstraintLayout block with an image, a LinearLayout, and title and
 * subtitle text views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SummaryBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final AppCompatImageView imageView;

   @NonNull
   public final LinearLayout linearLayout;

   @NonNull
   public final TextView titleView;

   @NonNull
   public final TextView subtitleView;

   /**
    * The separator view, passed third, is taken but not stored, and every other argument goes into
    * the field of the same name. The title and subtitle share a type, so their order matters.
    */
   public SummaryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView
         imageView, @NonNull View separatorView, @NonNull LinearLayout linearLayout,
         @NonNull TextView titleView, @NonNull TextView subtitleView) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.linearLayout = linearLayout;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }

   @Override
   @NonNull
   public View getRoot() {
      // Returns the ConstraintLayout root.
      return rootView;
   }
}
