/*
 * Bundles a ConstraintLayout screen made of a RecyclerView, a RelativeLayout content area, a
 * button, an image, two text views and a nested ErrorDialogBinding header. All eight constructor
 * arguments land in final fields of the same name, and getRoot returns the ConstraintLayout. No
 * adapter or layout manager is set on the RecyclerView here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerHomeBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final Button button;
   public final ImageView imageView;
   public final ErrorDialogBinding headerBinding;
   public final RelativeLayout contentLayout;
   public final RecyclerView recyclerView;
   public final TextView titleText;
   public final TextView subtitleText;

   public RecyclerHomeBinding(ConstraintLayout rootView, Button button, ImageView imageView,
      ErrorDialogBinding headerBinding, RelativeLayout contentLayout, RecyclerView recyclerView,
      TextView titleText, TextView subtitleText) {
      this.rootView = rootView;
      this.button = button;
      this.imageView = imageView;
      this.headerBinding = headerBinding;
      this.contentLayout = contentLayout;
      this.recyclerView = recyclerView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

}
