/*
 * Holds the views of a screen whose root is a RelativeLayout containing two cards, a back image, a
 * content column and a scroll view. Callers pass in views they have already found and then read
 * them from its final fields. getRoot hands back the RelativeLayout for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarScrollBinding implements ViewBinding {
   public final RelativeLayout rootView;
   public final CardView cardFirst;
   public final CardView cardSecond;
   public final AppCompatImageView backImage;
   public final LinearLayout contentLayout;
   public final ScrollView scrollView;

   /**
    * The app bar layout and the title text are accepted but not assigned to any field, so this
    * object gives no access to them.
    */
   public AppBarScrollBinding(RelativeLayout rootView, AppBarLayout appBarLayout, CardView cardFirst,
      CardView cardSecond, AppCompatImageView backImage, LinearLayout contentLayout,
      ScrollView scrollView, TextView titleText) {
      this.rootView = rootView;
      this.cardFirst = cardFirst;
      this.cardSecond = cardSecond;
      this.backImage = backImage;
      this.contentLayout = contentLayout;
      this.scrollView = scrollView;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

}
