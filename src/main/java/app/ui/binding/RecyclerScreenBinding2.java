/*
 * View binding holder for a ConstraintLayout screen. It exposes a button, an image, a
 * RecyclerView, two text views, and a RelativeLayout kept in the field named linearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerScreenBinding2 implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final Button button;

   @NonNull
   public final ImageView imageView;

   @NonNull
   public final RelativeLayout linearLayout;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final TextView titleView;

   @NonNull
   public final TextView subtitleView;

   /**
    * Every argument is stored one-to-one in its matching field. The two TextView parameters share
    * a type, so callers must pass the title before the subtitle or the fields swap silently.
    */
   public RecyclerScreenBinding2(@NonNull ConstraintLayout rootView, @NonNull Button button,
         @NonNull ImageView imageView, @NonNull RelativeLayout linearLayout,
         @NonNull RecyclerView recyclerView, @NonNull TextView titleView, @NonNull TextView subtitleView) {
      this.rootView = rootView;
      this.button = button;
      this.imageView = imageView;
      this.linearLayout = linearLayout;
      this.recyclerView = recyclerView;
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
