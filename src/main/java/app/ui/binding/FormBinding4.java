/*
 * View binding holder for a screen rooted in a CoordinatorLayout. It bundles a button, three
 * custom edit-text inputs, an image, a RelativeLayout, a RecyclerView and two text views.
 * Instances come only from the constructor, which takes views that were already found by the
 * caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewEditText;

public final class FormBinding4 implements ViewBinding {
   @NonNull
   public final CoordinatorLayout rootView;

   @NonNull
   public final Button button;

   @NonNull
   public final MNCNewEditText firstInput;

   @NonNull
   public final MNCNewEditText secondInput;

   @NonNull
   public final MNCNewEditText thirdInput;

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

   public FormBinding4(@NonNull CoordinatorLayout rootView, @NonNull Button button,
         @NonNull MNCNewEditText firstInput, @NonNull MNCNewEditText secondInput, @NonNull MNCNewEditText
         thirdInput, @NonNull ImageView imageView, @NonNull RelativeLayout linearLayout,
         @NonNull RecyclerView recyclerView, @NonNull TextView titleView, @NonNull TextView subtitleView) {
      this.rootView = rootView;
      this.button = button;
      this.firstInput = firstInput;
      this.secondInput = secondInput;
      this.thirdInput = thirdInput;
      this.imageView = imageView;
      this.linearLayout = linearLayout;
      this.recyclerView = recyclerView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }

   @Override
   @NonNull
   public View getRoot() {
      // Returns the CoordinatorLayout passed in, which is the view to attach or to set as content.
      return rootView;
   }
}
