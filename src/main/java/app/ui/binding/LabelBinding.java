/*
 * View binding that exposes a RelativeLayout root and a single subtitle text view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final TextView subtitleView;

   /**
    * Of the four views passed in, only the root and the subtitle are stored, and the layout and
    * title arguments are not kept.
    */
   public LabelBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout secondaryLayout,
         @NonNull TextView titleView, @NonNull TextView subtitleView) {
      this.rootView = rootView;
      this.subtitleView = subtitleView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }
}
